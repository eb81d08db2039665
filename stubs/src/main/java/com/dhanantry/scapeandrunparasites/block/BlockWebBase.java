// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.block.BlockWebBase): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.block;

import net.minecraft.block.BlockWeb;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockWebBase extends BlockWeb {
    public BlockWebBase(String name) {
        this.func_149663_c(name);
        this.setRegistryName(new ResourceLocation("srparasites", name));
    }

    @Override
    public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn) {
        super.func_180634_a(worldIn, pos, state, entityIn);
    }
}
