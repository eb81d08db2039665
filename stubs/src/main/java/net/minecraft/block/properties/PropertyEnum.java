// Stand-in for Minecraft 1.12.2 (net.minecraft.block.properties.PropertyEnum): written from the mod's calls; not the real class.
package net.minecraft.block.properties;

public class PropertyEnum<T extends Enum<T> & net.minecraft.util.IStringSerializable> extends PropertyHelper<T> {
}
