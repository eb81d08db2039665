/*
 * Single-level factory enchantment that applies a numbered skin variant to each spawned parasite.
 * It is offered only when the bound parasite's biomass cost has that variant, and never alongside
 * another variant enchantment.
 */
package com.calvaro.enchantment;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.calvaro.util.biomass.BioCost;
import com.calvaro.util.variant.VariantManager;

import javax.annotation.Nonnull;

import net.minecraft.enchantment.Enchantment;

public class EnchantmentVariant extends FactoryEnchantment
{
	public int skin;
	
	@Override
	protected boolean func_77326_a(@Nonnull Enchantment ench) 
	{
		// Rejecting every other EnchantmentVariant limits a factory to one variant enchantment, on
		// top of the parent's rules.
		return super.func_77326_a(ench) && !(ench instanceof EnchantmentVariant);
	}
	
	public EnchantmentVariant(String name, Rarity rarity, int skin)
	{
		super(name, rarity, 1);
		this.skin = skin;
	}
	
	@Override
	public boolean canApplyForParasite(@Nonnull BioCost cost)
	{
		// Ties eligibility to whether the variant manager knows this skin for the bound parasite's
		// cost.
		return VariantManager.hasVariant(cost, skin);
	}
	
	@Override
	public void onParasiteSpawn(EntityParasiteBase parasite, int lvl)
	{
		VariantManager.applyVariant(parasite, skin);
	}
}
