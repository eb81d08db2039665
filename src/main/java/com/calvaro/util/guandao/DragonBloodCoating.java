/*
 * Dragonbone coating variant linked to iceandfire dragon blood. Its registered name gets an
 * iceandfire_ prefix and its texture path is built from the short name, which also sets the blood
 * type used for the tooltip text and the blood item. Both hit hooks pass through to the iceandfire
 * compat layer, and tag damage is scaled by the dragon multiplier when the compat check on the
 * target succeeds. It never matches as a normal ingredient; getBloodIngredient supplies the blood
 * item instead.
 */
package com.calvaro.util.guandao;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.calvaro.SRPCCompat;
import com.calvaro.config.ConfigMain;
import com.calvaro.util.SuspiciousVariables;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class DragonBloodCoating extends Coating {
    /**
     * 0 for ice and 1 for any name containing lightning; it is the suffix of the second tooltip
     * key and selects the blood item.
     */
    int bloodtype;
    public DragonBloodCoating(String name, Supplier<Float> tagDamage, Supplier<Boolean> enabled) {
        // For iced_dragonbone this gives the name iceandfire_iced_dragonbone and the texture
        // calvaro:items/guandao/iceandfire/iced_dragonbone_coating, with the default tint of -1.
        super("iceandfire_" + name, tagDamage, enabled, "calvaro:items/guandao/iceandfire/" + name + "_coating");
        this.bloodtype = name.contains("lightning") ? 1 : 0;
    }

    @Override
    public void onParasiteHit(EntityPlayer player, EntityParasiteBase parasite, EntityLivingBase target) {
        SRPCCompat.iceandfire.act(player, this, target);
    }

    @Override
    public void onPlayerHit(EntityPlayer player, EntityLivingBase target) {
        SRPCCompat.iceandfire.act(player, this, target);
    }

    @Override
    public float getTagDamage(EntityPlayer player, EntityLivingBase target, ItemStack stack) {
        float tag = super.getTagDamage(player, target, stack);
        // Scaled only when the compat lookup on the target returns non-null; for example, base 4
        // with dragonMulti 2 gives 8.
        return SRPCCompat.iceandfire.act(target) != null ? tag * (float) ConfigMain.guandao.ccoatings.dragonBone.dragonMulti : tag;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void addTooltip(List<String> tooltip) {
        super.addTooltip(tooltip);
        // The multiplier line appears only when the multiplier differs noticeably from 1; the
        // blood type line is always added.
        if (CoatingHelper.doesMultiMatter(ConfigMain.guandao.ccoatings.dragonBone.dragonMulti))
            tooltip.add(I18n.func_135052_a("tooltip.calvaro.dragonblood_coating1", SuspiciousVariables.FORMATTER.format(ConfigMain.guandao.ccoatings.dragonBone.dragonMulti)));
        tooltip.add(I18n.func_135052_a("tooltip.calvaro.dragonblood_coating2_" + this.bloodtype));
    }

    @Override
    public boolean isIngredient(ItemStack replacement) {
        // Always false, so getCoatingFromIngredient never returns these coatings.
        return false;
    }

    public Ingredient getBloodIngredient() {
        // If no item is registered under that name, the fallback ingredient is returned instead of
        // null.
        Item item = Item.func_111206_d(this.bloodtype == 0 ? "iceandfire:ice_dragon_blood" : "iceandfire:lightning_dragon_blood");
        if (item == null) {
            return Ingredient.field_193370_a;
        }
        return Ingredient.func_193367_a(item);
    }
}
