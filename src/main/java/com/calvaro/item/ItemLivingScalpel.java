package com.calvaro.item;

import com.calvaro.init.SRPCItems;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.item.ItemStack;

/**
 * The living scalpel. It is a sword by tool class, so a factory cuts drops with it, and it hits
 * like a sword of its material.
 */
public class ItemLivingScalpel extends ToolMeleeBase {
    public ItemLivingScalpel(String name) {
        super(name, SRPCItems.SCALPEL_TOOL, 3F + SRPCItems.SCALPEL_TOOL.func_78000_c(), -2.4D, 5F, "sword", 0);
    }

    /**
     * Takes weapon enchantments too, so looting can add the factory's extra drop rolls.
     */
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return enchantment.field_77351_y == EnumEnchantmentType.WEAPON || super.canApplyAtEnchantingTable(stack, enchantment);
    }
}
