/*
 * Retaliation targeting that behaves like the standard hurt-by-target task, except that it never
 * accepts an infected player as a target.
 */
package com.calvaro.entity.parasites.ai;

import com.calvaro.util.ParasiteInteractions;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.player.EntityPlayer;

public class EntityAIHurtByEnemy extends EntityAIHurtByTarget {

	public EntityAIHurtByEnemy(EntityCreature creatureIn, boolean entityCallsForHelpIn, Class<?>[] excludedReinforcementTypes) {
		super(creatureIn, entityCallsForHelpIn, excludedReinforcementTypes);
	}
	
	@Override
	protected boolean func_75296_a(@Nullable EntityLivingBase target, boolean includeInvincibles) {
		// Players who count as parasites are rejected before the standard suitability check; other
		// entities go straight to that check.
		if (target instanceof EntityPlayer) {
			return !ParasiteInteractions.isParasite((EntityPlayer) target) && super.func_75296_a(target, includeInvincibles);
		}
		return super.func_75296_a(target, includeInvincibles);
	}

}
