/*
 * A plain, very hard stone-material block that needs a strong pickaxe, resists explosions well and
 * adds one fixed tooltip line after the inherited ones.
 */
package com.calvaro.block;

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
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockChitin extends SRPCBasicBlock implements IInfectedBlock
{
    public BlockChitin() {
        super("chitin", Material.field_151576_e, MapColor.field_151646_E);
        // Harvest level 3 means only a pickaxe of at least that tier harvests it; a lower tier
        // still breaks it, just without the harvest.
        setHarvestLevel("pickaxe", 3);
        setRegistryName("calvaro", "chitin");
        func_149647_a(SRPCItems.SRPC_CREATIVE_TAB);
        func_149663_c("calvaro.chitin");
        func_149711_c(60.0f);
        func_149752_b(2000.0f);
        func_149672_a(SoundType.field_185851_d);
    }

    @SideOnly(Side.CLIENT)
    @ParametersAreNonnullByDefault
    public void func_190948_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag advanced)
    {
        // The parent's lines come first, then the single chitin line.
        super.func_190948_a(stack, world, tooltip, advanced);
        tooltip.add(I18n.func_135052_a("tooltip.calvaro.chitin"));
    }
}
