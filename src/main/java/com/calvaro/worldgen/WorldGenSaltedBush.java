package com.calvaro.worldgen;

import com.calvaro.block.ISalt;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Patch of salted vines on open salt ground. Both the spread and the number of tries grow with
 * size; every salt block found gets SaltUtil's vine walk.
 */
public class WorldGenSaltedBush extends WorldGenSaltedAbstract {

    private final int size;

    public WorldGenSaltedBush(boolean notify, int size) {
        super(notify);
        this.size = size;
    }

    @Override
    public boolean func_180709_b(World worldIn, Random rand, BlockPos position) {
        // Callers may hand in any height, so this first sinks to the first block that is not air.
        while (position.func_177956_o() > 0 && worldIn.func_175623_d(position)) {
            position = position.func_177977_b();
        }
        List<BlockPos> salt = new ArrayList<>();
        // Offsets range from -2*size to 2*size and cluster near zero. Y shifts by at most one.
        int spread = size * 2 + 1;
        for (int i = 0; i < size * 8; ++i) {
            BlockPos ground = position.func_177982_a(rand.nextInt(spread) - rand.nextInt(spread), rand.nextInt(2) - rand.nextInt(2), rand.nextInt(spread) - rand.nextInt(spread));
            IBlockState state = worldIn.func_180495_p(ground);
            if (state.func_177230_c() instanceof ISalt && state.func_185917_h() && worldIn.func_175623_d(ground.func_177984_a()) && !salt.contains(ground)) {
                salt.add(ground);
            }
        }
        growVines(worldIn, rand, salt);
        return !salt.isEmpty();
    }
}
