/*
 * Builds stairs from an SRPCBasicBlock: the block's default state is passed to BlockStairs, the
 * block's func_149708_J value is passed to func_149647_a, and tooltips are forwarded to the block.
 */
package com.calvaro.block;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockStairs;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Stairs named after the model block's id, for example "marble" gives calvaro:marble_stairs.
 * The tooltip shows the stairs' own lines first, followed by the model block's lines.
 */
public class SRPCBasicStairBlock extends BlockStairs {

    private final Block modelBlock;
    private final IBlockState modelState;

    /**
     * The block must not be null, because its methods are called before anything else is set.
     */
    public SRPCBasicStairBlock(SRPCBasicBlock block) {
        super(block.func_176223_P());
        this.func_149647_a(block.func_149708_J());
        this.setRegistryName("calvaro", block.id + "_stairs");
        this.func_149663_c("calvaro." + block.id + "_stairs");
        modelState = block.func_176223_P();
        modelBlock = block;
    }

    @Override
    @SideOnly(Side.CLIENT)
    @ParametersAreNonnullByDefault
    public void func_190948_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag advanced)
    {
        super.func_190948_a(stack, world, tooltip, advanced);
        modelBlock.func_190948_a(stack, world, tooltip, advanced);
    }
}
