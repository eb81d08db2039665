package com.calvaro.enchantment;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.parasites.EntityParasiteFactory;

import net.minecraft.entity.SharedMonsterAttributes;

/**
 * Raises the max health of the factory and its parasites by the configured fraction per level,
 * and fills them up to the new maximum.
 */
public class EnchantmentDenseTissue extends EnchantmentStatIncrease
{
	public EnchantmentDenseTissue(String name, Rarity rarity, int maxLevel)
	{
		super(name, rarity, maxLevel, SharedMonsterAttributes.field_111267_a, () -> ConfigMain.enchantments.denseTissue.increase);
	}
	
	@Override
	public void onFactoryCreation(EntityParasiteFactory factory, int lvl)
	{
		super.onFactoryCreation(factory, lvl);
		factory.func_70606_j(factory.func_110138_aP());
	}
	
	@Override
	public void onParasiteSpawn(EntityParasiteBase parasite, int lvl)
	{
		super.onParasiteSpawn(parasite, lvl);
		parasite.func_70606_j(parasite.func_110138_aP());
	}
}
