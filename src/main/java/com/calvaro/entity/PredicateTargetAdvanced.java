/*
 * Target predicate that first applies the basic class check it inherits, then an extra
 * java.util.function.Predicate; both must pass.
 */
package com.calvaro.entity;

import funwayguy.epicsiegemod.ai.utils.PredicateTargetBasic;

import java.util.function.Predicate;

import net.minecraft.entity.EntityLivingBase;

public class PredicateTargetAdvanced<T extends EntityLivingBase> extends PredicateTargetBasic<T>
{
	private final Predicate<T> predicate;
	
	public PredicateTargetAdvanced(Class<T> target, Predicate<T> predicate)
	{
		super(target);
		this.predicate = predicate;
	}
	
	@Override
	public boolean apply(T input)
	{
		// && short-circuits, so the custom predicate only sees inputs the basic check accepted.
		return super.apply(input) && this.predicate.test(input);
	}
}
