/*
 * Defines a torch-like light block that stands only on a block with a solid top. It gives light
 * 14, has a thin selection box but no collision, and renders in the cutout layer. The same
 * solid-top test on the block below is applied when the torch is placed and again on every
 * neighbour change, which removes and drops the torch once the test fails.
 */
package com.calvaro.block;

import com.calvaro.init.SRPCItems;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Infected torch standing on the block below it. Parasites near an IInfectedLightSource ignore its
 * light, so it lights an area without keeping them out.
 */
@ParametersAreNonnullByDefault
public class BlockGloomTorch extends Block implements IInfectedLightSource
{
    /**
     * Thin post centred in the block: 0.4 to 0.6 spans 0.2 of a block in x and z, and the post
     * rises 0.6 from the floor.
     */
    protected static final AxisAlignedBB STANDING_AABB = new AxisAlignedBB(0.4, 0.0, 0.4, 0.6, 0.6, 0.6);

    public BlockGloomTorch()
    {
        super(Material.field_151585_k);
        setRegistryName("calvaro", "gloom_torch");
        func_149647_a(SRPCItems.SRPC_CREATIVE_TAB);
        func_149663_c("calvaro.gloom_torch");
        func_149672_a(SoundType.field_185848_a);
    }

    /**
     * Torch light, 14 of 15.
     */
    @Override
    public int func_149750_m(IBlockState state)
    {
        return 14;
    }

    @Override
    @Nonnull
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        // Serves as the outline shown when the torch is looked at; collision comes from the next
        // method instead.
        return STANDING_AABB;
    }

    @Nullable
    @Override
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos)
    {
        // The empty box, so entities pass through the torch.
        return field_185506_k;
    }

    @Override
    public boolean func_149662_c(IBlockState state)
    {
        // Not opaque, so faces of neighbouring blocks next to the torch are still drawn.
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state)
    {
        // Not a full cube, matching the small box above.
        return false;
    }

    @SideOnly(Side.CLIENT)
    @Override
    @Nonnull
    public BlockRenderLayer func_180664_k()
    {
        // Cutout lets fully transparent texture pixels be skipped instead of drawn as solid.
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    @Nonnull
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
    {
        // No face reports a solid shape to blocks that attach or connect to it.
        return BlockFaceShape.UNDEFINED;
    }

    @Override
    public boolean func_176196_c(World worldIn, BlockPos pos)
    {
        // Both the parent's check on the target spot and a solid top on the block below must pass.
        return super.func_176196_c(worldIn, pos) && worldIn.func_180495_p(pos.func_177977_b()).func_185913_b();
    }

    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
    {
        // Once the block below no longer holds it, the torch drops as an item.
        if (!worldIn.func_180495_p(pos.func_177977_b()).func_185913_b())
        {
            // Fortune 0; the drop is spawned while the torch is still in place, before the
            // position is set to air.
            this.func_176226_b(worldIn, pos, state, 0);
            worldIn.func_175698_g(pos);
        }
    }
}
