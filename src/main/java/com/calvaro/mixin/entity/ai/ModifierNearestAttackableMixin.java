/*
 * Changes how the ESM nearest-attackable replacement task is built by wrapping the second
 * addTarget call inside getReplacement. When the vanilla task being replaced carries a stored
 * selector through IStoredPredicate, a PredicateTargetAdvanced pairing the target class with that
 * selector goes into the replacement's targetChecks list in place of the plain class. Without a
 * stored selector, the original addTarget call runs unchanged.
 */
package com.calvaro.mixin.entity.ai;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.calvaro.entity.IStoredPredicate;
import com.calvaro.entity.PredicateTargetAdvanced;

import funwayguy.epicsiegemod.ai.ESM_EntityAINearestAttackableTarget;
import funwayguy.epicsiegemod.ai.modifiers.ModifierNearestAttackable;
import funwayguy.epicsiegemod.api.ITaskModifier;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(value = ModifierNearestAttackable.class)
public abstract class ModifierNearestAttackableMixin implements ITaskModifier
{
	// carries the original task's target selector over instead of only its target class
	@WrapOperation(method = "getReplacement", at = @At(value = "INVOKE", target = "Lfunwayguy/epicsiegemod/ai/ESM_EntityAINearestAttackableTarget;addTarget(Ljava/lang/Class;)V", ordinal = 1), remap = false, require = 1)
	private void calvaro$getReplacement(ESM_EntityAINearestAttackableTarget instance, Class<? extends EntityLivingBase> target, Operation<Void> original, EntityLiving host, EntityAIBase task)
	{
		if (task instanceof IStoredPredicate)
		{
			// This is null when the vanilla task was built with esm off or without a selector, and
			// the code then falls through to the original call.
			Predicate<? super EntityLivingBase> predicate = ((IStoredPredicate) task).calvaro$getTargetSelector();
			if (predicate != null)
			{
				// The entry is added through a raw List cast to get past the list's generic type.
				// Returning right after means addTarget is not called for this target.
				List<Predicate<EntityLivingBase>> targetChecks = ((ESM_EntityAINearestAttackableTargetAccessor)instance).gettargetChecks();
				((List) targetChecks).add(new PredicateTargetAdvanced(target, predicate));
				return;
			}
		}
		original.call(instance, target);
	}
}
