/*
 * Exposes a stored target selector, which may be null, and the living-entity class it targets.
 */
package com.calvaro.entity;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;

public interface IStoredPredicate
{
	@Nullable Predicate<? super EntityLivingBase> calvaro$getTargetSelector();
	Class<? extends EntityLivingBase> calvaro$getTargetClass();
}
