/*
 * Declares a single-level, very rare factory enchantment with no spawn or creation behaviour of
 * its own.
 */
package com.calvaro.enchantment;

public class EnchantmentUndying extends FactoryEnchantment
{
	public EnchantmentUndying()
	{
		super("undying", Rarity.VERY_RARE, 1);
	}
}
