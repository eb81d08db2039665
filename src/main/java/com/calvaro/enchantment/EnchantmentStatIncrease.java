/*
 * Scales one attribute by a factor of one plus level times a supplied increase, both on the
 * factory entity when it is created and on each parasite it spawns.
 */
package com.calvaro.enchantment;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.calvaro.entity.parasites.EntityParasiteFactory;

import java.util.function.Supplier;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;

/**
 * Simple enchantment designed to increase stats on parasites
 * by varios amounts
 */
public class EnchantmentStatIncrease extends FactoryEnchantment
{

	// Things it affects
	private final IAttribute attribute;
	
	// A per-enchantment-level multiplier
	private final Supplier<Double> increase;
	
	public EnchantmentStatIncrease(String name, Rarity rarity, int maxLevel, IAttribute attribute, Supplier<Double> increase)
	{
		super(name, rarity, maxLevel);
		this.attribute = attribute;
		this.increase = increase;
	}
	
	@Override
	public void onFactoryCreation(EntityParasiteFactory factory, int lvl)
	{
		IAttributeInstance damage = factory.func_110148_a(attribute);
		// Base becomes base*(1+lvl*increase): base 10 at level 2 with increase 0.25 gives
		// 10*1.5=15. The supplier is read on each call, not once at construction.
		damage.func_111128_a(damage.func_111125_b() * (1+lvl*increase.get()));
	}
	
	@Override
	public void onParasiteSpawn(EntityParasiteBase parasite, int lvl)
	{
		IAttributeInstance health = parasite.func_110148_a(attribute);
		// Same formula as for the factory, applied once per spawned parasite.
		health.func_111128_a(health.func_111125_b() * (1+lvl*increase.get()));
	}
	
}
