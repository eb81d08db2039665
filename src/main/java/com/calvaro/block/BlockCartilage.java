/*
 * A soft, randomly ticking block that, when the config allows it, gives bleeding to every nearby
 * living entity that is not a parasite on each random tick. Its extra tooltip lines appear only
 * when the local player counts as a parasite.
 */
package com.calvaro.block;

import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.dhanantry.scapeandrunparasites.init.SRPSounds;
import com.calvaro.config.ConfigMain;
import com.calvaro.init.SRPCItems;
import com.calvaro.util.ParasiteInteractions;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockCartilage extends SRPCBasicBlock implements IInfectedBlock
{
    public BlockCartilage() {
        super("cartilage", Material.field_151578_c, MapColor.field_193559_aa);
        setHarvestLevel("shovel", 0);
        // Random ticks are what drive the tick method below; without them the block never bleeds
        // anything.
        func_149675_a(true);
        setRegistryName("calvaro", "cartilage");
        func_149647_a(SRPCItems.SRPC_CREATIVE_TAB);
        func_149663_c("calvaro.cartilage");
        func_149711_c(0.7f);
        func_149672_a(new SoundType(1.0f, 0.5f,
                SRPSounds.BLOCKINFEST_BREAK, SRPSounds.BLOCKINFEST_STEP, SRPSounds.BLOCKINFEST_PLACE,
                SRPSounds.BLOCKINFEST_HIT, SoundEvents.field_187876_fn));
    }

    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
        // The tick is skipped unless blocks within 2 of this one are loaded.
        if(!worldIn.func_175697_a(pos, 2))
            return;
        if(!ConfigMain.blocks.cartilageBleeding || worldIn.field_72995_K)
            return;

        // The one-block box grown by 2 on every side spans a 5x5x5 cube centred on this block.
        AxisAlignedBB box = new AxisAlignedBB(pos).func_186662_g(2d);
        for(EntityLivingBase living : worldIn.func_175647_a(EntityLivingBase.class, box, ParasiteInteractions::isNotParasite))
        {
            // 200 ticks is ten seconds at the normal rate, amplifier 0 is the lowest level, and
            // the flags mark it ambient with no particles; each random tick reapplies it to
            // whoever is still in range.
            living.func_70690_d(new PotionEffect(SRPPotions.BLEED_E, 200, 0, true, false));
        }
    }

    @SideOnly(Side.CLIENT)
    @ParametersAreNonnullByDefault
    public void func_190948_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag advanced)
    {
        super.func_190948_a(stack, world, tooltip, advanced);
        // Only the client's own player decides whether the extra lines are shown.
        if(ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g))
        {
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.cartilage1"));
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.cartilage2"));
        }
    }
}
