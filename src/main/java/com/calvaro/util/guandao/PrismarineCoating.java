/*
 * Coating whose tag damage is multiplied by the configured waterMulti when either of two checks on
 * the target or its position holds, and otherwise stays at the base value. The constructors only
 * pass their arguments on to Coating. Its tooltip adds a line with the multiplier whenever it
 * differs from 1 by more than the tolerance in CoatingHelper.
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
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PrismarineCoating extends Coating {
    public PrismarineCoating(String name, Supplier<Float> tagDamage, Supplier<Boolean> enabled, String tex) {
        super(name, tagDamage, enabled, tex);
    }

    public PrismarineCoating(String name, Supplier<Float> tagDamage, Supplier<Boolean> enabled, String tex, int tint) {
        super(name, tagDamage, enabled, tex, tint);
    }

    public PrismarineCoating(String name, Supplier<Float> tagDamage, Supplier<Boolean> enabled, int tint) {
        super(name, tagDamage, enabled, tint);
    }

    @Override
    public float getTagDamage(EntityPlayer player, EntityLivingBase target, ItemStack stack) {
        // The base damage comes from the supplier; for example, base 4 with waterMulti 1.5 gives 6
        // when either check holds and 4 otherwise.
        return target.func_70090_H() || target.field_70170_p.func_175727_C(target.func_180425_c()) ? (float) ConfigMain.guandao.ccoatings.prismarine.waterMulti * super.getTagDamage(player, target, stack) : super.getTagDamage(player, target, stack);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void addTooltip(List<String> tooltip) {
        super.addTooltip(tooltip);
        // The formatted multiplier is passed as the argument of the lang entry.
        if (CoatingHelper.doesMultiMatter(ConfigMain.guandao.ccoatings.prismarine.waterMulti))
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.prismarine_coating", SuspiciousVariables.FORMATTER.format(ConfigMain.guandao.ccoatings.prismarine.waterMulti)));
    }
}
