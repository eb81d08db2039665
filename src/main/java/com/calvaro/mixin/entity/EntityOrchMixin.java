/*
 * Lets players counted as parasites pass the first instanceof check in EntityOrch's
 * attackEntityAsMobAOE and skillLeap, and marks parasites spawned during skillLeap as not
 * salvageable. Both instanceof wraps return true at once for such players and otherwise defer to
 * the original check, so every other object keeps its usual result.
 */
package com.calvaro.mixin.entity;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPPure;
import com.dhanantry.scapeandrunparasites.entity.monster.pure.EntityOrch;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.calvaro.entity.parasites.IParasite;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(EntityOrch.class)
public abstract class EntityOrchMixin extends EntityPPure {

    public EntityOrchMixin(World worldIn) {
        super(worldIn);
    }

    @WrapOperation(method = "attackEntityAsMobAOE",
                   at = @At(value = "com.calvaro.init.OpCodeInsnPoint", opcode = Opcodes.INSTANCEOF, ordinal = 0), require = 1, remap = false)
    private boolean calvaro$attackEntityAsMobAOE(Object object, Operation<Boolean> original) {
        // Returning true skips the original test, so a parasite player is treated as though the
        // type at ordinal 0, the first instanceof in the method, matched.
        if (object instanceof EntityPlayer && ParasiteInteractions.isParasite((EntityPlayer) object)) {
            return true;
        }
        return original.call(object);
    }


    @WrapOperation(method = "skillLeap",
                   at = @At(value = "com.calvaro.init.OpCodeInsnPoint", opcode = Opcodes.INSTANCEOF, ordinal = 0), remap = false, require = 1)
    private boolean calvaro$skillLeap(Object object, Operation<Boolean> original) {
        if (object instanceof EntityPlayer && ParasiteInteractions.isParasite((EntityPlayer) object)) {
            return true;
        }
        return original.call(object);
    }

    @WrapOperation(
            method = "skillLeap",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/World;spawnEntity(Lnet/minecraft/entity/Entity;)Z"
            ), require = 1
    )
    private boolean calvaro$makeParasite(World instance, Entity entity, Operation<Boolean> original) {
        // An entity implementing IParasite has salvageable cleared before it enters the world;
        // other entities spawn untouched, and the spawnEntity result is returned as is.
        if (entity instanceof IParasite parasite) {
            parasite.calvaro$setSalvageable(false);
        }
        return original.call(instance, entity);
    }

}
