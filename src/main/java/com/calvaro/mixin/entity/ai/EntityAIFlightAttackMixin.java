/*
 * Changes two target checks of the parasite flight-attack AI. canAttackPlayer is answered false at
 * its head for a player that isParasite reports as a parasite, which skips the original check.
 * canTargetEntity keeps its original logic unless restrictedSight is on, the task's xRay flag is
 * set, the target is not a parasite and the parent is loyal. In that case a target that fails the
 * parent's own check is refused only when a manager player from getManager also fails its check on
 * it.
 */
package com.calvaro.mixin.entity.ai;

import com.dhanantry.scapeandrunparasites.entity.ai.EntityAIFlightAttack;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.calvaro.config.ConfigMain;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = EntityAIFlightAttack.class)
public class EntityAIFlightAttackMixin
{
    @Shadow private boolean xRay;
    @Shadow @Final private EntityParasiteBase parent;

    @Inject(method = "canAttackPlayer", at = @At(value = "HEAD"), require = 1, cancellable = true, remap = false)
    public void calvaro$canAttackPlayerMixin(EntityPlayer in, CallbackInfoReturnable<Boolean> cir)
    {
        if (ParasiteInteractions.isParasite(in))
        {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "canTargetEntity", at = @At(value = "HEAD"), require = 1, cancellable = true, remap = false)
    public void calvaro$canTargetEntityMixin(EntityLivingBase in, CallbackInfoReturnable<Boolean> cir)
    {
        if (ConfigMain.restrictedSight && xRay)
        {
            if (!ParasiteInteractions.isParasite(in))
            {
                if (ParasiteInteractions.isLoyal(this.parent))
                {
                    // Passing the parent's own func_75522_a check returns without setting a value,
                    // so the original method decides the result.
                    if (parent.func_70635_at().func_75522_a(in))
                    {
                        return;
                    }
                    // A null manager leaves the original result in place, so a loyal parasite with
                    // no manager found within the 32D radius is not restricted.
                    EntityPlayer player = ParasiteInteractions.getManager(this.parent, 32D);
                    if (player != null && !player.func_70685_l(in))
                    {
                        cir.setReturnValue(false);
                    }
                }
            }
        }
    }
}
