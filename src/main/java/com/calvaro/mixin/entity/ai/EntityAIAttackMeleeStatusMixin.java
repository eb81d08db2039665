/*
 * Makes the parasite melee task's isTargetParasite return true for players that
 * ParasiteInteractions counts as parasites. Every other target goes on to the original check.
 */
package com.calvaro.mixin.entity.ai;

import com.dhanantry.scapeandrunparasites.entity.ai.EntityAIAttackMeleeStatus;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EntityAIAttackMeleeStatus.class)
public class EntityAIAttackMeleeStatusMixin
{
    @Inject(method = "isTargetParasite", at = @At(value = "HEAD"), remap = false, cancellable = true)
    public void calvaro$isTargetParasite(EntityLivingBase target, CallbackInfoReturnable<Boolean> cir)
    {
        // Only players are intercepted. A non-player target, parasite or not, keeps the original
        // result because the hook returns without setting a value.
        if(target instanceof EntityPlayer && ParasiteInteractions.isParasite(target))
            cir.setReturnValue(true);
    }
}
