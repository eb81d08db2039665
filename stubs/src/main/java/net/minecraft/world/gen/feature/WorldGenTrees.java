// Stand-in for Minecraft 1.12.2 (net.minecraft.world.gen.feature.WorldGenTrees): written from the mod's calls; not the real class.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldGenTrees extends WorldGenAbstractTree {
    public WorldGenTrees(boolean notify) {
        super(notify);
    }

    /**
     * Vanilla checks a widening box around the trunk for room, accepts any soil a sapling accepts,
     * and rounds leaf corners at random over four layers; here only the trunk column is checked.
     */
    public boolean func_180709_b(World worldIn, Random rand, BlockPos position) {
        int height = rand.nextInt(3) + 4;
        if (position.func_177956_o() < 1 || position.func_177956_o() + height + 1 > 256) {
            return false;
        }
        Block soil = worldIn.func_180495_p(position.func_177977_b()).func_177230_c();
        if (soil != Blocks.field_150349_c && soil != Blocks.field_150346_d) {
            return false;
        }
        for (int y = 0; y <= height; ++y) {
            if (!canGrowInto(worldIn.func_180495_p(position.func_177981_b(y)).func_177230_c())) {
                return false;
            }
        }
        this.func_175903_a(worldIn, position.func_177977_b(), Blocks.field_150346_d.func_176223_P());
        for (int dy = height - 2; dy <= height; ++dy) {
            int radius = dy == height ? 1 : 2;
            for (int dx = -radius; dx <= radius; ++dx) {
                for (int dz = -radius; dz <= radius; ++dz) {
                    BlockPos leaf = position.func_177982_a(dx, dy, dz);
                    if (worldIn.func_175623_d(leaf)) {
                        this.func_175903_a(worldIn, leaf, Blocks.field_150362_t.func_176223_P());
                    }
                }
            }
        }
        for (int y = 0; y < height; ++y) {
            this.func_175903_a(worldIn, position.func_177981_b(y), Blocks.field_150364_r.func_176223_P());
        }
        return true;
    }

    private static boolean canGrowInto(Block block) {
        return block == Blocks.field_150350_a || block == Blocks.field_150362_t || block == Blocks.field_150349_c || block == Blocks.field_150346_d || block == Blocks.field_150364_r;
    }
}
