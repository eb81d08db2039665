/*
 * Makes the entity-culling mod treat stationary architect entities as skippable armor stands while
 * the shared mirror flag is on. @Pseudo lets this mixin target a class that may be absent at
 * runtime.
 */
package com.calvaro.mixin;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationaryArchitect;
import com.calvaro.util.SuspiciousVariables;

import dev.tr7zw.entityculling.CullTask;

import net.minecraft.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(CullTask.class)
public class CullTaskMixin {

    /**
     * Treats stationary architects as skippable while the mirror flag is set.
     */
    @Inject(method = "isSkippableArmorstand", at = @At("HEAD"), remap = false, cancellable = true)
    public void calvaro$skippableArmorStand(Entity entity, CallbackInfoReturnable<Boolean> cir) {
        // Setting the return value cancels the original check for architects only. With the flag
        // off, or for any other entity, nothing is set and the culling task decides as usual.
        if (SuspiciousVariables.mirror && entity instanceof EntityPStationaryArchitect) {
            cir.setReturnValue(true);
        }
    }
}
