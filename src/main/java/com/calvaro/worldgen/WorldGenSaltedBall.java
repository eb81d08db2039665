package com.calvaro.worldgen;

import com.calvaro.block.BlockSaltBushBase;
import com.calvaro.init.SRPCBlocks;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Ball of salted rock, radius 1 or 2, sunk halfway into salted earth, with vines on its shell.
 */
public class WorldGenSaltedBall extends WorldGenSaltedAbstract {

    public WorldGenSaltedBall(boolean notify) {
        super(notify);
    }

    @Override
    public boolean func_180709_b(World worldIn, Random rand, BlockPos position) {
        // The decorator hands in a random height, so this first sinks to the ground.
        while (position.func_177956_o() > 0 && worldIn.func_175623_d(position)) {
            position = position.func_177977_b();
        }
        return placeBall(worldIn, rand, position, 1 + rand.nextInt(2));
    }

    /**
     * Fills a sphere around centre with salted rock. The centre must be salted earth, so balls
     * never land on trees or vines. Only replaceable blocks, salted earth and salt bushes are
     * overwritten; other blocks keep their place inside the sphere.
     */
    protected boolean placeBall(World worldIn, Random rand, BlockPos centre, int radius) {
        if (centre.func_177956_o() - radius < 1 || centre.func_177956_o() + radius > 255) return false;
        if (worldIn.func_180495_p(centre).func_177230_c() != SRPCBlocks.SALTED_EARTH) return false;
        List<BlockPos> salt = new ArrayList<>();
        // The half block added to the radius rounds the sphere's flat faces.
        double max = (radius + 0.5) * (radius + 0.5);
        for (BlockPos pos : BlockPos.func_177980_a(centre.func_177982_a(-radius, -radius, -radius), centre.func_177982_a(radius, radius, radius))) {
            if (pos.func_177951_i(centre) > max) continue;
            Block block = worldIn.func_180495_p(pos).func_177230_c();
            if (!canPlace(worldIn, pos) && block != SRPCBlocks.SALTED_EARTH && !(block instanceof BlockSaltBushBase)) continue;
            addBlockState(worldIn, pos, SRPCBlocks.SALTED_ROCK.func_176223_P());
            salt.add(pos);
        }
        growVines(worldIn, rand, salt);
        return !salt.isEmpty();
    }
}
