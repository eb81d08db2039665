package com.calvaro.worldgen;

import com.calvaro.block.ISalt;
import com.calvaro.init.SRPCBlocks;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Salted log trunk of 4 to 6 blocks under a wide crown of salted wood, with vines hanging from it.
 * It only grows on a salt block.
 */
public class WorldGenSaltedTree extends WorldGenSaltedAbstract {

    public WorldGenSaltedTree(boolean notify) {
        super(notify);
    }

    @Override
    public boolean func_180709_b(World worldIn, Random rand, BlockPos position) {
        int height = 4 + rand.nextInt(3);
        if (position.func_177956_o() < 1 || position.func_177956_o() + height + 2 > 255) return false;
        if (!(worldIn.func_180495_p(position.func_177977_b()).func_177230_c() instanceof ISalt)) return false;
        // The trunk and the block above it must be free.
        for (int y = 0; y <= height; ++y) {
            if (!canPlace(worldIn, position.func_177981_b(y))) return false;
        }
        for (int y = 0; y < height; ++y) {
            addBlockState(worldIn, position.func_177981_b(y), SRPCBlocks.SALTED_LOG.func_176223_P());
        }
        List<BlockPos> salt = new ArrayList<>();
        BlockPos top = position.func_177981_b(height - 1);
        // The two lower crown layers reach 2 blocks out, the one above the trunk 1. Each corner
        // is left out one time in two, so crowns differ.
        for (int dy = -1; dy <= 1; ++dy) {
            int r = dy == 1 ? 1 : 2;
            for (int dx = -r; dx <= r; ++dx) {
                for (int dz = -r; dz <= r; ++dz) {
                    if (Math.abs(dx) == r && Math.abs(dz) == r && rand.nextBoolean()) continue;
                    BlockPos pos = top.func_177982_a(dx, dy, dz);
                    // Trunk logs are not replaceable, so they are kept.
                    if (!canPlace(worldIn, pos)) continue;
                    addBlockState(worldIn, pos, SRPCBlocks.SALTED_WOOD.func_176223_P());
                    salt.add(pos);
                }
            }
        }
        growVines(worldIn, rand, salt);
        return true;
    }
}
