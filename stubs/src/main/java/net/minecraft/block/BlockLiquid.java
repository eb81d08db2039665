// Stand-in for Minecraft 1.12.2 (net.minecraft.block.BlockLiquid): written from the mod's calls; not the real class.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public abstract class BlockLiquid extends Block {
    protected BlockLiquid(Material materialIn) {
        super(materialIn);
        // Unlike the game's liquid block, no level property or default state is set up here.
        this.func_149675_a(true);
    }

    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        return field_185506_k;
    }

    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }
}
