/*
 * Changes the outcome of the instanceof checks in the adapted Bano's smash so that any parasite
 * player passes them. The custom OpCodeInsnPoint decides which INSTANCEOF instructions are
 * wrapped.
 */
package com.calvaro.mixin.entity;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPAdapted;
import com.dhanantry.scapeandrunparasites.entity.monster.adapted.EntityBanoAdapted;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(EntityBanoAdapted.class)
public abstract class EntityBanoAdaptedMixin extends EntityPAdapted {

    @Shadow(remap = false)
    private int border;

    public EntityBanoAdaptedMixin(World worldIn) {
        super(worldIn);
    }

    @WrapOperation(
            method = "smash",
            at = @At(value = "com.calvaro.init.OpCodeInsnPoint", opcode = Opcodes.INSTANCEOF),
            remap = false
    )
    private boolean calvaro$smash(Object object, Operation<Boolean> original) {
        // A parasite player makes the check true whatever type it tested. Every other object,
        // including null, goes through the original instanceof unchanged, so non-parasite players
        // and non-players behave as before.
        if (object instanceof EntityPlayer && ParasiteInteractions.isParasite((EntityPlayer) object)) {
            return true;
        }
        return original.call(object);
    }
}
