/*
 * Item whose heal amount comes from a supplier that getHealAmount reads on every call; the stack
 * argument is not used.
 */
package com.calvaro.item;

import java.util.function.Supplier;

import net.minecraft.item.ItemStack;

public class ItemParasiteHeal extends SRPCItem {

    private final Supplier<Float> healAmount;

    public ItemParasiteHeal(String id, boolean creative, Supplier<Float> heal) {
        super(id, creative ? 1 : 0);
        this.healAmount = heal;
    }

    public float getHealAmount(ItemStack stack) {
        return this.healAmount.get();
    }

}
