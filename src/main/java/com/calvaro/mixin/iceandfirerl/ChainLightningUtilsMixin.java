/*
 * Injects at the head of ChainLightningUtils.canHurt, so chain lightning thrown by a parasite at
 * another parasite is reported as unable to hurt. Every other pairing falls through to the
 * original check unchanged.
 */
package com.calvaro.mixin.iceandfirerl;

import com.github.alexthe666.iceandfire.api.ChainLightningUtils;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.entity.EntityLivingBase;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ChainLightningUtils.class)
@Pseudo
public class ChainLightningUtilsMixin
{
	@Inject(method="canHurt", at = @At("HEAD"), remap = false, cancellable = true)
	private static void calvaro$canHurt(EntityLivingBase targ, EntityLivingBase thrower, CallbackInfoReturnable<Boolean> cir)
	{
		// Setting the return value cancels the rest of canHurt, so the original checks are skipped
		// only when both target and thrower are parasites.
		if (ParasiteInteractions.isParasite(targ) && ParasiteInteractions.isParasite(thrower))
			cir.setReturnValue(false);
	}
}
