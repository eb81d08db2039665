/*
 * Wraps the instanceof checks that OpCodeInsnPoint selects in a bomb's explode, so that parasite
 * players always pass them.
 */
package com.calvaro.mixin.entity;

import com.dhanantry.scapeandrunparasites.entity.projectile.EntityBomb;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.entity.player.EntityPlayer;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(EntityBomb.class)
public abstract class EntityBombMixin {

    @WrapOperation(
            method = "explode",
            at = @At(value = "com.calvaro.init.OpCodeInsnPoint", opcode = Opcodes.INSTANCEOF),
            remap = false
    )
    private boolean calvaro$explode(Object object, Operation<Boolean> original) {
        // The result is true for a parasite player whatever type was tested. Any other object
        // keeps the original instanceof result.
        if (object instanceof EntityPlayer && ParasiteInteractions.isParasite((EntityPlayer) object)) {
            return true;
        }
        return original.call(object);
    }
}
