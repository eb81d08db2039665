/*
 * Narrows which entities parasites flee from in the avoid task by replacing the selector passed to
 * its constructor. The redirect takes over the first write to avoidTargetSelector in that
 * constructor. It stores the given predicate AND-ed with a new predicate from
 * ParasiteInteractions.newExtendedPredicate, so an entity is avoided only when both accept it.
 */
package com.calvaro.mixin.entity.ai;

import com.dhanantry.scapeandrunparasites.entity.ai.EntityAIAvoidEntityStatus;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.entity.Entity;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(EntityAIAvoidEntityStatus.class)
public class EntityAIAvoidEntityStatusMixin<T extends Entity>
{
    @SuppressWarnings("rawtypes")
    @Redirect(
            method = "<init>(Lcom/dhanantry/scapeandrunparasites/entity/ai/misc/EntityParasiteBase;Ljava/lang/Class;Lcom/google/common/base/Predicate;FD)V",
            at = @At(
                    value = "FIELD",
                    ordinal = 0,
                    opcode = Opcodes.PUTFIELD,
                    target = "Lcom/dhanantry/scapeandrunparasites/entity/ai/EntityAIAvoidEntityStatus;avoidTargetSelector:Lcom/google/common/base/Predicate;",
                    remap = false
            ),
            remap = false
    )
    private void calvaro$selectorOverrideMixin(EntityAIAvoidEntityStatus<?> owner, Predicate<? super T> value)
    {
        // Guava's Predicates.and checks value first and stops at the first false, so the extended
        // predicate runs only for entities the original selector already accepted. The write goes
        // through the shadow field rather than owner, which is this same instance.
        this.avoidTargetSelector = Predicates.and(value, ParasiteInteractions.newExtendedPredicate());
    }

    @Shadow(remap = false)
    @Final
    @Mutable
    private Predicate<? super T> avoidTargetSelector;
}
