// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.block.BlockInfestedStain): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.block;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockInfestedStain extends BlockBase {
    public static final PropertyInteger STAGE = PropertyInteger.func_177719_a("stage", 0, 3);

    public BlockInfestedStain(String name) {
        super(net.minecraft.block.material.Material.field_151576_e, name, 1.5F, true, false);
        this.func_180632_j(this.func_176223_P().func_177226_a(STAGE, 0));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[] {STAGE});
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(STAGE, Math.floorMod(meta, 4));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(STAGE);
    }

    @Override
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        return super.removedByPlayer(state, world, pos, player, willHarvest);
    }
}
