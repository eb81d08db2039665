// Stand-in for Minecraft 1.12.2 (net.minecraft.block.BlockLiquid): written from the mod's calls; not the real class.
package net.minecraft.block;

public abstract class BlockLiquid extends Block {
}
