// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.block.BlockInfestedTrunk): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.block;

import net.minecraft.block.BlockRotatedPillar;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockInfestedTrunk extends BlockRotatedPillar {
    public BlockInfestedTrunk(String name) {
        super(Material.field_151575_d);
        this.func_149663_c(name);
        this.setRegistryName(new ResourceLocation("srparasites", name));
        this.func_149711_c(2.0F);
    }

    @Override
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        return super.removedByPlayer(state, world, pos, player, willHarvest);
    }
}
