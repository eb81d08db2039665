package com.calvaro.item;

import net.minecraft.item.Item;

/**
 * The living and sentient pickaxes. They differ only in the material and numbers passed in; the
 * sentient flag has no behaviour of its own.
 */
public class ItemLivingPickaxe extends ToolMeleeBase {
    public ItemLivingPickaxe(Item.ToolMaterial material, String name, double attackSpeed, float reach, float attackDamage, boolean sentient, byte harvestLevel) {
        super(name, material, attackDamage, attackSpeed, reach, "pickaxe", harvestLevel);
    }
}
