package com.calvaro.enchantment;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.parasites.EntityParasiteFactory;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;

/**
 * Gives the factory and its parasites the configured armor points per level. The armor is added,
 * not scaled, so parasites without base armor gain it too.
 */
public class EnchantmentBulwark extends FactoryEnchantment
{
	public EnchantmentBulwark(String name, Rarity rarity, int maxLevel)
	{
		super(name, rarity, maxLevel);
	}
	
	@Override
	public void onFactoryCreation(EntityParasiteFactory factory, int lvl)
	{
		addArmor(factory, lvl);
	}
	
	@Override
	public void onParasiteSpawn(EntityParasiteBase parasite, int lvl)
	{
		addArmor(parasite, lvl);
	}
	
	private static void addArmor(EntityLivingBase living, int lvl)
	{
		// With 2 per level, level 3 adds 6 armor.
		IAttributeInstance armor = living.func_110148_a(SharedMonsterAttributes.field_188791_g);
		armor.func_111128_a(armor.func_111125_b() + lvl * ConfigMain.enchantments.bulwark.increase);
	}
}
