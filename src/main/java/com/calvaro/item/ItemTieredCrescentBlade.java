package com.calvaro.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;

/**
 * Guandao made from a blade component. The component is its crafting ingredient and gives its
 * damage reduction, tag damage multiplier, lifesteal and enabled state.
 */
public class ItemTieredCrescentBlade extends ItemCrescentBladeBase {
    private final ItemTieredBladeComponent component;

    public ItemTieredCrescentBlade(String name, float attackDamage, float attackSpeedIn, Item.ToolMaterial materialIn, ItemTieredBladeComponent component) {
        super(name, attackDamage, attackSpeedIn, materialIn);
        this.component = component;
    }

    public ItemTieredBladeComponent getMaterialItem() {
        return component;
    }

    @Override
    public boolean isEnabled() {
        return component.isEnabled();
    }

    /**
     * Full reduction in the main hand (flag 2), half elsewhere in the hotbar or offhand (flag 1).
     */
    @Override
    public float getBaseDamageReduction(byte iflag) {
        return component.getDamageReduction() * iflag / 2f;
    }

    @Override
    public float getTagDamageMultiplier(EntityPlayer player, ItemStack sta, EntityLivingBase target) {
        return component.getTagDamageMulti();
    }

    @Override
    public float getBaseLifesteal() {
        return component.getLifesteal();
    }

    @Override
    public boolean isValidIngredient(ItemStack stack) {
        return stack.func_77973_b() == component;
    }

    @Override
    public Ingredient getIngredient() {
        return Ingredient.func_193367_a(component);
    }
}
