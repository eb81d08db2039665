/*
 * Makes parasite players pass the instanceof checks in the toxic cloud's onUpdate. Each check
 * matched by the custom OpCodeInsnPoint is wrapped: an EntityPlayer that ParasiteInteractions
 * reports as a parasite yields true, and any other object keeps the original result.
 */
package com.calvaro.mixin.entity;

import com.dhanantry.scapeandrunparasites.entity.EntityToxicCloud;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.calvaro.util.ParasiteInteractions;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.PotionEffect;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(EntityToxicCloud.class)
public abstract class EntityToxicCloudMixin {

    @Final
    @Shadow(remap = false)
    private List<PotionEffect> effects;

    /**
     * require = 1 makes loading fail unless at least one check is matched.
     */
    @WrapOperation(method = "onUpdate()V",
            at = @At(value = "com.calvaro.init.OpCodeInsnPoint",
                    opcode = Opcodes.INSTANCEOF
            ), require = 1)
    private boolean calvaro$onUpdate(Object object, Operation<Boolean> original) {
        // Forcing true makes the code after each check treat a parasite player as the tested type,
        // whichever type that check names.
        if (object instanceof EntityPlayer && ParasiteInteractions.isParasite((EntityPlayer) object)) {
            return true;
        }
        return original.call(object);
    }
}
