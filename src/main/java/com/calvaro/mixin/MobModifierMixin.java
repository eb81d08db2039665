/*
 * Wraps the closest-player lookup in the infernal-mobs update methods of MobModifier and two of
 * its modifier classes. For a parasite entity, the search ignores players that count as parasites
 * and players for which func_175149_v is true. Non-parasite entities keep the original lookup with
 * its original arguments.
 */
package com.calvaro.mixin;

import atomicstryker.infernalmobs.common.MobModifier;
import atomicstryker.infernalmobs.common.mods.MM_Alchemist;
import atomicstryker.infernalmobs.common.mods.MM_Ghastly;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.calvaro.util.ParasiteInteractions;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@SuppressWarnings("MixinAnnotationTarget")
@Mixin({MobModifier.class, MM_Alchemist.class, MM_Ghastly.class})
public class MobModifierMixin {

    @WrapOperation(method = "onUpdate", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;getClosestPlayerToEntity(Lnet/minecraft/entity/Entity;D)Lnet/minecraft/entity/player/EntityPlayer;"), require = 1)
    private @Nullable EntityPlayer calvaro$getClosestPlayer(World instance, Entity entityIn, double distance, Operation<EntityPlayer> original) {
        if (ParasiteInteractions.isParasite(entityIn)) {
            // The replacement search uses the entity's own coordinates and the same distance the
            // original call received. The predicate tests for EntityPlayer before casting, so
            // other entity types are rejected safely.
            return instance.func_190525_a(entityIn.field_70165_t, entityIn.field_70163_u, entityIn.field_70161_v, distance, p_apply_1_ -> p_apply_1_ instanceof EntityPlayer && ParasiteInteractions.isNotParasite((EntityPlayer) p_apply_1_) && !((EntityPlayer)p_apply_1_).func_175149_v());
        }
        return original.call(instance, entityIn, distance);
    }

}
