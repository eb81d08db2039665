/*
 * A slippery, see-through form of the salt block that keeps its parent's salt spreading and
 * contact behaviour, changing only sliding, sound, rendering, drop count and piston handling.
 * Faces between two of these blocks are hidden, so a mass of it renders as one volume.
 */
package com.calvaro.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 *
 * Ice Salt block, a translucent and slippery variant of the salt block.
 *
 */
public class BlockSaltIce extends BlockSaltBase {
    private final boolean ignoreSimilarity;

    public BlockSaltIce(String id) {
        super(id);
        // A slipperiness of 0.98 matches vanilla ice, so entities slide on it; the glass sound
        // replaces the stone one.
        this.field_149765_K = 0.98F;
        func_149672_a(SoundType.field_185853_f);
        this.ignoreSimilarity = false;
    }

    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.TRANSLUCENT;
    }

    public int func_149745_a(Random random) {
        return 0;
    }

    public EnumPushReaction func_149656_h(IBlockState state) {
        return EnumPushReaction.NORMAL;
    }

    protected boolean func_149700_E() {
        return false;
    }

    /**
     * Because the block is not opaque, faces of neighbouring blocks behind the translucent ice
     * still draw.
     */
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @SideOnly(Side.CLIENT)
    public boolean func_176225_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
        IBlockState iBlockState = blockAccess.func_180495_p(pos.func_177972_a(side));
        Block block = iBlockState.func_177230_c();
        // ignoreSimilarity is fixed to false in the only constructor, so a face is culled whenever
        // the neighbour is this same block; otherwise the superclass decides.
        return block != this && (this.ignoreSimilarity || block != this) ? super.func_176225_a(blockState, blockAccess, pos, side) : false;
    }
}
