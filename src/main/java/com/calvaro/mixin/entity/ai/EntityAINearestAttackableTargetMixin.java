/*
 * Makes vanilla nearest-attackable-target tasks expose their target class and, when the esm flag
 * is set, their target selector through IStoredPredicate. The constructor injection runs after the
 * original constructor returns and stores a wrapper around the given selector.
 * ModifierNearestAttackableMixin reads the stored selector when it builds the ESM replacement
 * task.
 */
package com.calvaro.mixin.entity.ai;

import com.google.common.base.Predicate;
import com.calvaro.entity.IStoredPredicate;
import com.calvaro.util.SuspiciousVariables;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAITarget;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = EntityAINearestAttackableTarget.class)
public abstract class EntityAINearestAttackableTargetMixin<T extends EntityLivingBase> extends EntityAITarget implements IStoredPredicate
{
	@Shadow @Final protected Class<T> field_75307_b; //targetClass
	/**
	 * Stays null unless esm was set at construction and a non-null selector was passed, so every
	 * reader must handle null.
	 */
	@Unique @Nullable private Predicate<? super EntityLivingBase> calvaro$targetSelector;

	public EntityAINearestAttackableTargetMixin(EntityCreature creature, boolean checkSight)
	{
		super(creature, checkSight);
	}
	@Inject(method = "<init>(Lnet/minecraft/entity/EntityCreature;Ljava/lang/Class;IZZLcom/google/common/base/Predicate;)V", at = @At("RETURN"), remap = false, require = 1)
	@Coerce
	private void calvaro$init(EntityCreature creature, Class<T> classTarget, int chance, boolean checkSight, boolean onlyNearby, @Nullable Predicate<? super EntityLivingBase> targetSelector, CallbackInfo ci)
	{
		// keep the selector so the ESM task replacement can reuse it
		if (SuspiciousVariables.esm && targetSelector != null)
		{
			// Wraps the given selector in a new predicate that passes each target to its apply
			// method.
			this.calvaro$targetSelector = target -> targetSelector.apply(target);
		}
	}

	@Nullable
	@Override
	public Predicate<? super EntityLivingBase> calvaro$getTargetSelector()
	{
		return this.calvaro$targetSelector;
	}

	@Override
	public Class<? extends EntityLivingBase> calvaro$getTargetClass()
	{
		// Returns the target class that the original constructor stored in the shadowed field.
		return this.field_75307_b;
	}
}
