// Stand-in for Minecraft 1.12.2 (net.minecraft.block.properties.PropertyBool): written from the mod's calls; not the real class.
package net.minecraft.block.properties;

public class PropertyBool extends PropertyHelper<Boolean> {
}
