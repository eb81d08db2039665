package com.calvaro.worldgen;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Implemented by world generators that report each block change as a position and state.
 */
public interface IHookedWorldGen {

    /**
     * Pushes the BlockPos and IBlockState of a world generation change.
     * @param world
     * @param pos
     * @param state
     */
    public void addBlockState(World world, BlockPos pos, IBlockState state);

}
