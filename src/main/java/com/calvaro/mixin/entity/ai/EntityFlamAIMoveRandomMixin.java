/*
 * Stops the random-move and charge-attack inner tasks of EntityFlam from starting while the owning
 * Flam has a player father. Both method names are targeted so either one matches. Setting false at
 * the head skips the original start check.
 */
package com.calvaro.mixin.entity.ai;

import com.dhanantry.scapeandrunparasites.entity.monster.pure.preeminent.EntityFlam;
import com.calvaro.entity.parasites.IModifiedFlam;

import net.minecraft.entity.ai.EntityAIBase;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = {"com.dhanantry.scapeandrunparasites.entity.monster.pure.preeminent.EntityFlam$AIMoveRandom", "com.dhanantry.scapeandrunparasites.entity.monster.pure.preeminent.EntityFlam$AIChargeAttack"})
public abstract class EntityFlamAIMoveRandomMixin extends EntityAIBase
{
    @Final @Shadow(remap = false) EntityFlam this$0;

    @Inject(method = { "func_75250_a", "shouldExecute" }, at = @At("HEAD"), remap = false, cancellable = true)
    public void calvaro$shouldExecute(CallbackInfoReturnable<Boolean> cir)
    {
        // The cast requires every EntityFlam to implement IModifiedFlam. Any non-null player
        // father blocks the task.
        if (((IModifiedFlam)this.this$0).calvaro$getPlayerFather() != null)
        {
            cir.setReturnValue(false);
        }
    }
}
