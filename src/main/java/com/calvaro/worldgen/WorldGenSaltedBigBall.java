package com.calvaro.worldgen;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Ball of salted rock, radius 3 or 4, sunk halfway into the salted earth at the surface.
 */
public class WorldGenSaltedBigBall extends WorldGenSaltedBall {

    public WorldGenSaltedBigBall(boolean notify) {
        super(notify);
    }

    @Override
    public boolean func_180709_b(World worldIn, Random rand, BlockPos position) {
        // The decorator keeps the chunk's base height here, so the surface is looked up first.
        BlockPos ground = worldIn.func_175645_m(position).func_177977_b();
        return placeBall(worldIn, rand, ground, 3 + rand.nextInt(2));
    }
}
