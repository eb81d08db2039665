/*
 * Adds a throwing AI task to Tonro parasites when the augment is applied, naming Tonro as the
 * augment's target class.
 */
package com.calvaro.enchantment;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.monster.deterrent.EntityTonro;
import com.calvaro.entity.parasites.ai.EntityAIThrowNearby;

/**
 * Gives Tonro parasites a throwing attack
 */
public class EnchantmentThrowing extends EnchantmentAugment
{
	public EnchantmentThrowing()
	{
		super("throwing", Rarity.UNCOMMON, EntityTonro.class);
	}
	
	@Override
	public void applyAugment(EntityParasiteBase parasite, int lvl)
	{
		// The instanceof check guards the cast, so other parasite types are left unchanged.
		if (parasite instanceof EntityTonro)
		{
			// Added to the parasite's task list at priority 2.
			parasite.field_70714_bg.func_75776_a(2, new EntityAIThrowNearby((EntityTonro) parasite));
		}
	}
}
