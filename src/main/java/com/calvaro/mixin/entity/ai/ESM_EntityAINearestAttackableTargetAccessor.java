/*
 * Exposes Epic Siege Mod's private targetChecks predicate list, so code can cast the targeting
 * task to this interface and reach the list through gettargetChecks.
 */
package com.calvaro.mixin.entity.ai;

import funwayguy.epicsiegemod.ai.ESM_EntityAINearestAttackableTarget;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.EntityLivingBase;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ESM_EntityAINearestAttackableTarget.class)
public interface ESM_EntityAINearestAttackableTargetAccessor
{
    @Accessor("targetChecks")
    List<Predicate<EntityLivingBase>> gettargetChecks();
}
