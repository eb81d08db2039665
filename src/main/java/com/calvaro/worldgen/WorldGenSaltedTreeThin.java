package com.calvaro.worldgen;

import com.calvaro.block.ISalt;
import com.calvaro.init.SRPCBlocks;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Tall salted log trunk of 6 to 9 blocks with a small cross of salted wood at its top, from which
 * vines hang. It only grows on a salt block.
 */
public class WorldGenSaltedTreeThin extends WorldGenSaltedAbstract {

    public WorldGenSaltedTreeThin(boolean notify) {
        super(notify);
    }

    @Override
    public boolean func_180709_b(World worldIn, Random rand, BlockPos position) {
        int height = 6 + rand.nextInt(4);
        if (position.func_177956_o() < 1 || position.func_177956_o() + height + 1 > 255) return false;
        if (!(worldIn.func_180495_p(position.func_177977_b()).func_177230_c() instanceof ISalt)) return false;
        for (int y = 0; y <= height; ++y) {
            if (!canPlace(worldIn, position.func_177981_b(y))) return false;
        }
        for (int y = 0; y < height; ++y) {
            addBlockState(worldIn, position.func_177981_b(y), SRPCBlocks.SALTED_LOG.func_176223_P());
        }
        List<BlockPos> salt = new ArrayList<>();
        BlockPos top = position.func_177981_b(height - 1);
        // One block of wood caps the trunk and one sits beside its last log on each side.
        salt.add(top.func_177984_a());
        for (EnumFacing facing : EnumFacing.Plane.HORIZONTAL) {
            salt.add(top.func_177972_a(facing));
        }
        salt.removeIf(pos -> !canPlace(worldIn, pos));
        for (BlockPos pos : salt) {
            addBlockState(worldIn, pos, SRPCBlocks.SALTED_WOOD.func_176223_P());
        }
        growVines(worldIn, rand, salt);
        return true;
    }
}
