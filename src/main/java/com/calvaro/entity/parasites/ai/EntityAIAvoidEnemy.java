package com.calvaro.entity.parasites.ai;

import com.google.common.base.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAIAvoidEntity;

/**
 * The avoid task put in place of a parasite's own. The filter it is given decides what is avoided,
 * so parasite players can be left out; the type marks the task as already replaced.
 */
public class EntityAIAvoidEnemy<T extends Entity> extends EntityAIAvoidEntity<T> {

	public EntityAIAvoidEnemy(EntityCreature entityIn, Class<T> classToAvoidIn, Predicate<? super T> avoidTargetSelectorIn, float avoidDistanceIn, double farSpeedIn, double nearSpeedIn) {
		super(entityIn, classToAvoidIn, avoidTargetSelectorIn, avoidDistanceIn, farSpeedIn, nearSpeedIn);
	}

}
