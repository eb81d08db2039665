/*
 * A wooden block whose only behaviour beyond registration and its tooltip is reporting an
 * enchanting power bonus taken from the block config.
 */
package com.calvaro.block;

import com.calvaro.config.ConfigMain;
import com.calvaro.init.SRPCItems;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 *
 * Bookshelf that adds a configurable enchanting power bonus
 *
 */
public class BlockRottedBookshelf extends SRPCBasicBlock implements IInfectedBlock {

    public BlockRottedBookshelf() {
        super("rotted_bookshelf", Material.field_151575_d, MapColor.field_151646_E);
        setRegistryName("calvaro", "rotted_bookshelf");
        func_149647_a(SRPCItems.SRPC_CREATIVE_TAB);
        func_149663_c("calvaro.rotted_bookshelf");
        func_149711_c(1.5F);
        func_149672_a(SoundType.field_185848_a);
    }

    /**
     * Forge enchanting tables add up this bonus from nearby blocks; the config value is read on
     * every call, so the current setting is always used, and it is cast to match the float return
     * type.
     */
    public float getEnchantPowerBonus(World world, BlockPos pos) {
        return (float) ConfigMain.blocks.bookshelfPower;
    }

    @Override
    @SideOnly(Side.CLIENT)
    @ParametersAreNonnullByDefault
    public void func_190948_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_190948_a(stack, worldIn, tooltip, flagIn);
        // This line is the same for every player, unlike the parasite-dependent tooltips of other
        // blocks.
        tooltip.add(I18n.func_135052_a("tooltip.calvaro.rotted_bookshelf"));
    }
}
