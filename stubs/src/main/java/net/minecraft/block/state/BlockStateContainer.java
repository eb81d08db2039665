// Stand-in for Minecraft 1.12.2 (net.minecraft.block.state.BlockStateContainer): written from the mod's calls; not the real class.
package net.minecraft.block.state;

public class BlockStateContainer {
}
