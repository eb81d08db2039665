/*
 * Limits an enchantment to items held in either hand that are ItemMasticator instances, with
 * func_92089_a reusing the enchanting-table test so both give the same answer.
 */
package com.calvaro.enchantment;

import com.calvaro.item.ItemMasticator;

import javax.annotation.Nonnull;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;

/**
 * Enchantment for the masticator and consecrator. Its effect is read by ItemMasticator.
 */
public class EnchantmentMasticator extends SRPCEnchantment
{
	public EnchantmentMasticator(String name, Rarity rarityIn, int maxLevel)
	{
		super(name, rarityIn, maxLevel, null, new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND,EntityEquipmentSlot.OFFHAND});
	}
	
	@Override
	public boolean canApplyAtEnchantingTable(@Nonnull ItemStack stack)
	{
		// Subclasses of ItemMasticator pass this test too.
		return stack.func_77973_b() instanceof ItemMasticator;
	}
	
	@Override
	public boolean func_92089_a(ItemStack stack)
	{
		// Because this delegates, a subclass that overrides canApplyAtEnchantingTable changes this
		// result as well.
		return canApplyAtEnchantingTable(stack);
	}
}
