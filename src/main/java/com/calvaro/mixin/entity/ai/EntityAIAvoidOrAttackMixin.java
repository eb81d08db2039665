/*
 * Moves a parasite from the avoid-or-attack task to its work task while
 * ParasiteInteractions.getManager finds a manager for it within a range of 40. When no manager is
 * found, or the work task is already active with a non-negative tickss, the original shouldExecute
 * runs unchanged.
 */
package com.calvaro.mixin.entity.ai;

import com.dhanantry.scapeandrunparasites.entity.ai.EntityAIAvoidOrAttack;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.entity.ai.EntityAIBase;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EntityAIAvoidOrAttack.class)
public abstract class EntityAIAvoidOrAttackMixin extends EntityAIBase
{
    @Shadow
    @Final
    private EntityParasiteBase parent;
    @Shadow
    private int tickss;

    @Inject(method = {"func_75250_a", "shouldExecute"}, at = @At("HEAD"), remap = false, cancellable = true)
    public void calvaro$shouldExecute(CallbackInfoReturnable<Boolean> cir)
    {
        // Skip the task and switch to the work task while a manager is nearby
        if((this.tickss >= 0 && this.parent.shouldWorkTask()) || ParasiteInteractions.getManager(this.parent, 40D) == null)
            return;
        
        // Once tickss is 20 and the work flag is set, later calls skip this override for as long
        // as tickss stays non-negative and shouldWorkTask reports true.
        this.tickss = 20;
        cir.setReturnValue(false);
        this.parent.setWorkTask(true);
    }
}
