/*
 * A flower block that sits on grass, dirt or either parasite stain block and, when fertilised,
 * seeds copies of itself into the surrounding 5x5 layer. The spread step reuses the soil check, so
 * new flowers follow the same rule as placed ones. Bone meal is always accepted and always
 * succeeds, so each application runs the spread.
 */
package com.calvaro.block;

import com.dhanantry.scapeandrunparasites.block.BlockInfestedStain;
import com.dhanantry.scapeandrunparasites.block.BlockParasiteStain;
import com.calvaro.init.SRPCItems;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.IGrowable;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockBloodLotus extends BlockBush implements IInfectedBlock, IGrowable
{
    /**
     * Material and colour are fixed; the creative flag only decides whether the block is listed in
     * the mod's creative tab, and id feeds both the registry name and the translation key.
     */
    public BlockBloodLotus(String id, boolean creative) {
        super(Material.field_151585_k, MapColor.field_151645_D);
        if(creative)
            func_149647_a(SRPCItems.SRPC_CREATIVE_TAB);

        func_149711_c(0.0f);
        func_149672_a(SoundType.field_185850_c);
        setRegistryName("calvaro", id);
        func_149663_c("calvaro."+id);
    }

    @SideOnly(Side.CLIENT)
    public void func_190948_a(ItemStack stack, @Nullable World player, List<String> tooltip, ITooltipFlag advanced)
    {
        super.func_190948_a(stack, player, tooltip, advanced);
        tooltip.add(I18n.func_135052_a("tooltip.calvaro.blood_lotus1"));
        tooltip.add(I18n.func_135052_a("tooltip.calvaro.blood_lotus2"));
        tooltip.add(I18n.func_135052_a("tooltip.calvaro.blood_lotus3"));
    }

    @Override
    protected boolean func_185514_i(IBlockState state)
    {
        // Valid soil is vanilla grass or dirt, or any subclass of the two stain blocks, so
        // variants of them also count.
        return state.func_177230_c() == Blocks.field_150349_c ||
                state.func_177230_c() == Blocks.field_150346_d ||
                state.func_177230_c() instanceof BlockParasiteStain ||
                state.func_177230_c() instanceof BlockInfestedStain;
    }

    @Override
    public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos)
    {
        return EnumPlantType.Plains;
    }

    @Override
    public boolean func_176473_a(World worldIn, BlockPos pos, IBlockState state, boolean isClient)
    {
        // Returning true on both sides means bone meal is never refused, even on a fully spread
        // patch.
        return true;
    }

    @Override
    public boolean func_180670_a(World worldIn, Random rand, BlockPos pos, IBlockState state)
    {
        return true;
    }

    @Override
    public void func_176474_b(World worldIn, Random rand, BlockPos pos, IBlockState state)
    {
        // Radius 3 covers the two-block reach of the loop below, so no lookup touches an unloaded
        // chunk.
        if(!worldIn.func_175697_a(pos, 3))
            return;

        // spread randomly onto replaceable, non-liquid spots with valid soil below in a 5x5 area
        for(BlockPos pos1 : BlockPos.func_177980_a(pos.func_177982_a(-2, 0, -2), pos.func_177982_a(2, 0, 2)))
        {
            if(func_185514_i(worldIn.func_180495_p(pos1.func_177977_b())))
            {
                IBlockState sta = worldIn.func_180495_p(pos1);
                // Each candidate must be replaceable and not a liquid, then pass a 1-in-7 roll;
                // with all 25 spots valid, about 25/7 ≈ 3.6 are filled per use on average.
                if(sta.func_177230_c().func_176200_f(worldIn, pos1) &&
                        !(sta.func_177230_c() instanceof BlockLiquid) && rand.nextInt(7) == 0)
                {
                    worldIn.func_175656_a(pos1, this.func_176223_P());
                }
            }
        }
    }
}
