// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.block.BlockBuglin): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.block;

import java.util.Random;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockBuglin extends BlockBase {
    public BlockBuglin(String name) {
        super(net.minecraft.block.material.Material.field_151576_e, name, 0.5F, true, true);
    }

    // The egg hatches (the block goes away) once a player in survival comes within 8 blocks.
    @Override
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
        if (worldIn.field_72995_K) return;
        AxisAlignedBB box = new AxisAlignedBB(pos.func_177958_n() - 8, pos.func_177956_o() - 8, pos.func_177952_p() - 8,
                pos.func_177958_n() + 9, pos.func_177956_o() + 9, pos.func_177952_p() + 9);
        for (EntityPlayer player : worldIn.func_72872_a(EntityPlayer.class, box)) {
            if (!player.func_184812_l_() && !player.func_175149_v()) {
                worldIn.func_175698_g(pos);
                return;
            }
        }
    }
}
