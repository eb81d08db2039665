// Stand-in for Minecraft 1.12.2 (net.minecraft.block.Block): written from the mod's calls; not the real class.
package net.minecraft.block;

public class Block extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<Block> {
}
