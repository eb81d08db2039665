// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.color.BlockColors): written from the mod's calls; not the real class.
package net.minecraft.client.renderer.color;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockColors {
    /** No colour handlers are registered here, so every block is untinted (white, -1). */
    public int func_189991_a(IBlockState state, World world, BlockPos pos) {
        return -1;
    }
}
