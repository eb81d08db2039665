// Stand-in for Minecraft 1.12.2 (net.minecraft.block.properties.PropertyDirection): written from the mod's calls; not the real class.
package net.minecraft.block.properties;

public class PropertyDirection extends PropertyEnum<net.minecraft.util.EnumFacing> {
}
