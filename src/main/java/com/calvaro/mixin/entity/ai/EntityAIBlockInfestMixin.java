/*
 * Just before the infest task calls ParasiteEventWorld.canInfestBlock, stores two values in
 * ParasiteInteractions: whether the infesting parasite is factory spawned, and its numeric id.
 * Code reached through that call can then read them.
 */
package com.calvaro.mixin.entity.ai;

import com.dhanantry.scapeandrunparasites.entity.ai.EntityAIBlockInfest;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.calvaro.util.ParasiteInteractions;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityAIBlockInfest.class)
public class EntityAIBlockInfestMixin
{
    @Shadow(remap = false)
    @Final
    private EntityParasiteBase parentEntity;

    @Inject(method =
        { "updateTask()V", "func_75246_d()V" }, remap = false, at = @At(
            value = "INVOKE",
            target = "Lcom/dhanantry/scapeandrunparasites/util/ParasiteEventWorld;canInfestBlock(Lnet/minecraft/world/World;Lnet/minecraft/util/math/BlockPos;Ljava/util/Random;IZ)V",
            remap = false
        ), require = 1)
    public void calvaro$updateTask(CallbackInfo ci)
    {
        // Both values are written on each call just before canInfestBlock. Nothing in this hook
        // clears them afterwards.
        ParasiteInteractions.factorySpawnedVenkrol.set(ParasiteInteractions.isFactorySpawned(parentEntity));
        ParasiteInteractions.factorySpawnedVenkrolID.set(parentEntity.func_145782_y());
    }
}
