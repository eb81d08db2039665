/*
 * Coating that does extra tag damage to targets in the Nether: the configured base value is
 * multiplied by netherMulti when the target's world has the NETHER dimension type. The
 * constructors only pass their arguments on to Coating, and the tooltip shows the multiplier only
 * when it differs from 1 by more than 0.001.
 */
package com.calvaro.util.guandao;

import com.calvaro.config.ConfigMain;
import com.calvaro.util.SuspiciousVariables;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.DimensionType;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class QuartzCoating extends Coating {
    public QuartzCoating(String name, Supplier<Float> tagDamage, Supplier<Boolean> enabled, String tex) {
            super(name, tagDamage, enabled, tex);
        }

    public QuartzCoating(String name, Supplier<Float> tagDamage, Supplier<Boolean> enabled, String tex, int tint) {
        super(name, tagDamage, enabled, tex, tint);
    }

    public QuartzCoating(String name, Supplier<Float> tagDamage, Supplier<Boolean> enabled, int tint) {
            super(name, tagDamage, enabled, tint);
        }

    @Override
    public float getTagDamage(EntityPlayer player, EntityLivingBase target, ItemStack stack) {
        // Checks the target's dimension, not the player's; for example, base 4 with netherMulti 2
        // gives 8 in the Nether and 4 anywhere else.
        return target.field_70170_p.field_73011_w.func_186058_p() == DimensionType.NETHER? (float) ConfigMain.guandao.ccoatings.quartz.netherMulti * super.getTagDamage(player, target, stack) : super.getTagDamage(player, target, stack);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void addTooltip(List<String> tooltip) {
        super.addTooltip(tooltip);
        // Skipped when the multiplier is effectively 1, because the line would then describe no
        // change.
        if (CoatingHelper.doesMultiMatter(ConfigMain.guandao.ccoatings.quartz.netherMulti))
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.quartz_coating", SuspiciousVariables.FORMATTER.format(ConfigMain.guandao.ccoatings.quartz.netherMulti)));
    }
}
