// Stand-in for Minecraft 1.12.2 (net.minecraft.block.material.Material): written from the mod's calls; not the real class.
package net.minecraft.block.material;

public class Material {
}
