package com.calvaro.enchantment;

/**
 * A single-level, uncommon factory enchantment. Nothing in the mod gives it an effect yet, so
 * every hook stays a no-op.
 */
public class EnchantmentFluidity extends FactoryEnchantment
{
	public EnchantmentFluidity()
	{
		super("fluidity", Rarity.UNCOMMON, 1);
	}
}
