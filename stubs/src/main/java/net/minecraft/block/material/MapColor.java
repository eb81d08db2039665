// Stand-in for Minecraft 1.12.2 (net.minecraft.block.material.MapColor): written from the mod's calls; not the real class.
package net.minecraft.block.material;

public class MapColor {
}
