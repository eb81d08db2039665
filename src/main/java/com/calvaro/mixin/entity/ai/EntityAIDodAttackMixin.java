/*
 * Changes two checks in the parasite attack task. canAttackPlayer is forced to false for players
 * that ParasiteInteractions counts as parasites. The first instanceof test in storePara is widened
 * to also accept entities with the latched effect and factory-spawned parasites. Any other case
 * uses the original logic.
 */
package com.calvaro.mixin.entity.ai;

import com.dhanantry.scapeandrunparasites.entity.ai.EntityAIDodAttack;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.calvaro.init.SRPCPotions;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EntityAIDodAttack.class)
public class EntityAIDodAttackMixin
{
    /**
     * Runs at HEAD, so the original player check is skipped only for parasite players.
     */
    @Inject(method = "canAttackPlayer", at = @At(value = "HEAD"), cancellable = true, require = 1, remap = false)
    public void calvaro$canAttackPlayerMixin(EntityPlayer in, CallbackInfoReturnable<Boolean> cir)
    {
        if (ParasiteInteractions.isParasite(in))
            cir.setReturnValue(false);
    }

    /**
     * Treats latched entities and factory-spawned parasites as parasites when storing.
     */
    @WrapOperation(method = {"storePara"}, at = @At(value = "com.calvaro.init.OpCodeInsnPoint", opcode = Opcodes.INSTANCEOF, ordinal = 0), remap = false, require = 1)
    public boolean calvaro$storePara(Object object, Operation<Boolean> original)
    {
        // The tested object must be an EntityLivingBase, because it is cast before any type check.
        EntityLivingBase living = (EntityLivingBase) object;
        if(living.func_70644_a(SRPCPotions.LATCHED))
            return true;

        // A parasite counts here only if isFactorySpawned accepts it. Every other object falls
        // back to the original instanceof result.
        if(object instanceof EntityParasiteBase && ParasiteInteractions.isFactorySpawned((EntityParasiteBase) object))
            return true;

        return original.call(object);
    }
}
