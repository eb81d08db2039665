/*
 * Stops parasites from accepting other parasites as suitable targets under Epic Siege Mod's
 * targeting. This applies only while epicSiegeTarget is on.
 */
package com.calvaro.mixin.entity.ai;

import com.calvaro.config.ConfigMain;
import com.calvaro.util.ParasiteInteractions;

import funwayguy.epicsiegemod.ai.ESM_EntityAITarget;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.player.EntityPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ESM_EntityAITarget.class)
public abstract class ESM_EntityAITargetMixin extends EntityAIBase
{
    @Inject(method = "isSuitableTarget(Lnet/minecraft/entity/EntityLiving;Lnet/minecraft/entity/EntityLivingBase;ZZ)Z", at = @At("TAIL"), cancellable = true, remap = false)
    private static void calvaro$isSuitableTarget(EntityLiving attacker, EntityLivingBase target, boolean includeInvincibles, boolean checkSight, CallbackInfoReturnable<Boolean> cir)
    {
        // Only a true verdict from the original is examined, so this hook can turn acceptance into
        // rejection but never the reverse.
        if(!cir.getReturnValueZ() || !ConfigMain.modCompatibility.epicSiegeTarget)
            return;

        if(ParasiteInteractions.isParasite(attacker))
        {
            // With epicSiegeTargetPlayerOnly on, a non-player target keeps the original verdict. A
            // player that isParasite reports true is rejected; a parasite mob target is left as
            // suitable.
            if(ConfigMain.modCompatibility.epicSiegeTargetPlayerOnly && !(target instanceof EntityPlayer))
                return;
            
            if(!ParasiteInteractions.isParasite(target))
                return;
            
            cir.setReturnValue(false);
        }
    }
}
