/*
 * Contract for a guandao coating, covering damage queries, the client-side texture, name and
 * tooltip, enabled state, tint and ingredient matching. The hit hooks and the crafting ingredient
 * have defaults, so implementations override them only when needed. The display name defaults to a
 * lang key built from getName.
 */
package com.calvaro.util.guandao;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;

import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public interface ICoating {
    /**
     * Damage that depends on context; getBaseTagDamage gives the value without any target checks.
     */
    float getTagDamage(EntityPlayer player, EntityLivingBase target, ItemStack stack);

    float getBaseTagDamage();

    @SideOnly(Side.CLIENT)
    String getTexture();

    String getName();

    boolean isEnabled();

    int getTint();

    default void onParasiteHit(EntityPlayer player, EntityParasiteBase parasite, EntityLivingBase target) {
    }

    @SideOnly(Side.CLIENT)
    default String getDisplayName() {
        // The key is built from the name, so "quartz" gives "coating.calvaro.quartz.name".
        return I18n.func_135052_a("coating.calvaro." + this.getName() + ".name");
    }

    @SideOnly(Side.CLIENT)
    void addTooltip(List<String> tooltip);

    /**
     * CoatingHelper uses this to map a stack to a coating name, and the first coating that accepts
     * the stack wins.
     */
    boolean isIngredient(ItemStack replacement);

    default Ingredient getCraftingIngredient() {
        return Ingredient.field_193370_a;
    }

    default void onPlayerHit(EntityPlayer player, EntityLivingBase target) {
    }
}
