// Stand-in for Minecraft 1.12.2 (net.minecraft.block.properties.PropertyHelper): written from the mod's calls; not the real class.
package net.minecraft.block.properties;

public abstract class PropertyHelper<T extends Comparable<T>> implements IProperty<T> {
}
