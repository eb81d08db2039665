/*
 * Base for coatings that keep a fixed name and texture path, both set once in the constructor. It
 * returns zero for both tag damage methods and adds nothing to tooltips. Enabled state, tint and
 * ingredient matching are left to subclasses.
 */
package com.calvaro.util.guandao;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class AbstractCoating implements ICoating {
    private final String texture;
    private final String name;

    public AbstractCoating(String name, String tex) {
        this.name = name;
        texture = tex;
    }

    @Override
    public String getName() {
        return this.name;
    }

    /**
     * Stays zero unless a subclass overrides it; Coating replaces it with its configured value.
     */
    @Override
    public float getTagDamage(EntityPlayer player, EntityLivingBase target, ItemStack stack) {
        return 0;
    }

    @Override
    public float getBaseTagDamage() {
        return 0;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public String getTexture() {
        return this.texture;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void addTooltip(List<String> tooltip) {
    }
}
