/*
 * Coating returned for uncoated guandaos and for names that do not resolve. It has zero damage, is
 * always enabled, uses a white tint and the basic texture, has an empty display name, and accepts
 * no ingredient.
 */
package com.calvaro.util.guandao;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class EmptyCoating implements ICoating {
    @Override
    public float getTagDamage(EntityPlayer player, EntityLivingBase target, ItemStack stack) {
        return 0;
    }

    @Override
    public float getBaseTagDamage() {
        return 0;
    }

    @Override
    public String getTexture() {
        return CoatingHelper.BASIC_COATING;
    }

    @Override
    public String getName() {
        return "empty";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * White, which differs from the -1 default that Coating uses.
     */
    @Override
    public int getTint() {
        return 0xFFFFFF;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void addTooltip(List<String> tooltip) {

    }

    @SideOnly(Side.CLIENT)
    @Override
    public String getDisplayName() {
        // Empty, so nothing is shown as a coating name.
        return "";
    }

    @Override
    public boolean isIngredient(ItemStack replacement) {
        return false;
    }
}
