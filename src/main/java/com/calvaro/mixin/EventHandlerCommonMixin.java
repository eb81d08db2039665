/*
 * Cancels the possession mod's attack-target handler when a non-parasite targets a parasite whose
 * incorporeal handler has possessed an EntityParasiteBase. In that case the handler's own logic
 * never runs. All other targeting reaches the handler unchanged.
 */
package com.calvaro.mixin;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.calvaro.util.ParasiteInteractions;

import ladysnake.dissolution.common.capabilities.CapabilityIncorporealHandler;
import ladysnake.dissolution.common.handlers.EventHandlerCommon;

import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = EventHandlerCommon.class)
public class EventHandlerCommonMixin {
    @Inject(method = "onLivingSetAttackTarget", at = @At("HEAD"), remap = false, cancellable = true)
    private void calvaro$onEctoplasmCheck(LivingSetAttackTargetEvent event, CallbackInfo ci) {
        // Parasite-on-parasite targeting, and targeting of non-parasites, skip the capability
        // lookup entirely.
        if (ParasiteInteractions.isParasite(event.getTarget()) && !ParasiteInteractions.isParasite(event.getEntity())) {
            // ifPresent means a target without an incorporeal handler leaves the callback
            // untouched.
            CapabilityIncorporealHandler.getHandler(event.getTarget()).ifPresent(
                    c -> {
                        if (c.getPossessed() instanceof EntityParasiteBase) {
                            ci.cancel();
                        }
                    }
            );
        }
    }
}
