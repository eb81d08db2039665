package com.calvaro.enchantment;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.calvaro.entity.parasites.IParasite;
import com.calvaro.util.biomass.BioCost;
import com.calvaro.util.variant.VariantManager;

import javax.annotation.Nonnull;

/**
 * Single-level factory enchantment for one parasite class. Spawned parasites are marked as
 * augmented, which the augment's own hooks and mixins check; one already in the world has missed
 * the join handler that adds the augment's tasks, so it gets applyAugment.
 */
public class EnchantmentAugment extends FactoryEnchantment
{
	public EnchantmentAugment(String name, Rarity rarityIn, Class<? extends EntityParasiteBase> clazz)
	{
		super(name, rarityIn, 1);
		VariantManager.classToAugment.put(clazz, this);
	}
	
	@Override
	public boolean canApplyForParasite(@Nonnull BioCost cost)
	{
		// Offered only when the bound parasite is the augment's class.
		return VariantManager.classToAugment.containsEntry(cost.getEntry().getEntityClass(), this);
	}
	
	@Override
	public void onParasiteSpawn(EntityParasiteBase parasite, int lvl)
	{
		((IParasite) parasite).calvaro$setAugmented(true);
		if (parasite.isAddedToWorld()) applyAugment(parasite, lvl);
	}
	
	public void applyAugment(EntityParasiteBase parasite, int lvl) { }
}
