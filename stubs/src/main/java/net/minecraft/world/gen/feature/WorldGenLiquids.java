// Stand-in for Minecraft 1.12.2 (net.minecraft.world.gen.feature.WorldGenLiquids): written from the mod's calls; not the real class.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldGenLiquids extends WorldGenerator {
    private final Block block;

    public WorldGenLiquids(Block blockIn) {
        this.block = blockIn;
    }

    /**
     * Unlike vanilla, the target block itself need not be air or stone, and the placed liquid gets
     * no immediate tick to start it flowing.
     */
    public boolean func_180709_b(World worldIn, Random rand, BlockPos position) {
        if (worldIn.func_180495_p(position.func_177984_a()).func_177230_c() != Blocks.field_150348_b
                || worldIn.func_180495_p(position.func_177977_b()).func_177230_c() != Blocks.field_150348_b) {
            return false;
        }
        int stone = 0;
        int air = 0;
        for (EnumFacing facing : new EnumFacing[] {EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST}) {
            Block side = worldIn.func_180495_p(position.func_177972_a(facing)).func_177230_c();
            if (side == Blocks.field_150348_b) {
                ++stone;
            } else if (worldIn.func_175623_d(position.func_177972_a(facing))) {
                ++air;
            }
        }
        if (stone == 3 && air == 1) {
            worldIn.func_180501_a(position, this.block.func_176223_P(), 2);
            return true;
        }
        return false;
    }
}
