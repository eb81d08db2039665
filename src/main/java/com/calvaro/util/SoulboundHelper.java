package com.calvaro.util;

import com.calvaro.SRPCCompat;

import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class SoulboundHelper
{
	/**
	 * Stays null when no enchantment with this id is registered, which is why it is checked before
	 * use below.
	 */
	@GameRegistry.ObjectHolder("tombstone:soulbound")
	public static Enchantment TOMBSTONE_SOULBOUND = null;
	
	/**
	 * Checks if an item can be dropped. Returns true if the item can be dropped. Also pokes the cofhcore
	 * soulbound API to see if anything (like COFH soulbound tags) will buy freedom for the desired thing.
	 * @param stack The stack to consider.
	 * @param decrement Whether to decrement, passed on to the COFH API.
	 * @return True if the item is legal to drop, false if the item is soulbound and not yet freed from it.
	 */
	public static boolean canDropItem(ItemStack stack, boolean decrement)
	{
		Map<Enchantment, Integer> enchants = EnchantmentHelper.func_82781_a(stack);
		// The tombstone check short-circuits, so the COFH hook and its decrement are never reached
		// for those items. From the hook, only Boolean.FALSE blocks a drop; null allows it.
		if (TOMBSTONE_SOULBOUND != null && enchants.containsKey(TOMBSTONE_SOULBOUND))
			return false;
		else if (SRPCCompat.cofhcore.act(stack, decrement) != Boolean.FALSE)
			return true;
		else
			return false;
	}
	
}
