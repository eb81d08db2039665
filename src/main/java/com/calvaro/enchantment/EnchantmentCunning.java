package com.calvaro.enchantment;

/**
 * A single-level, rare factory enchantment. Nothing in the mod gives it an effect yet, so every
 * hook stays a no-op.
 */
public class EnchantmentCunning extends FactoryEnchantment
{
	public EnchantmentCunning()
	{
		super("cunning", Rarity.RARE, 1);
	}
}
