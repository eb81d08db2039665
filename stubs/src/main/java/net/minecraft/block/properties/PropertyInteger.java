// Stand-in for Minecraft 1.12.2 (net.minecraft.block.properties.PropertyInteger): written from the mod's calls; not the real class.
package net.minecraft.block.properties;

public class PropertyInteger extends PropertyHelper<Integer> {
}
