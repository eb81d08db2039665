/*
 * Keeps factory-spawned EntityPAdapted parasites out of the SRPSaveData kill totals when they
 * despawn, and lets ParasiteInteractions veto the cyst spawn. The redirect replaces the
 * setTotalKills call, and the inject runs just before spawnCyst on the same despawn path.
 */
package com.calvaro.mixin.entity;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPAdapted;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPMalleable;
import com.dhanantry.scapeandrunparasites.world.SRPSaveData;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityPAdapted.class)
public abstract class EntityPAdaptedMixin extends EntityPMalleable {
    public EntityPAdaptedMixin(World worldIn) {
        super(worldIn);
    }

    @Redirect(method = "despawnEntity()V", at = @At(
            value = "INVOKE", target = "Lcom/dhanantry/scapeandrunparasites/world/SRPSaveData;setTotalKills(IIZLnet/minecraft/world/World;Z)Z", remap = false
    ), require = 1)
    private boolean calvaro$onDespawnMixin(SRPSaveData data, int id, int in, boolean plus, World world, boolean canChangePhase) {
        // The && short-circuits, so for a factory-spawned entity setTotalKills is never called and
        // the redirect yields false; otherwise the original call's result is returned.
        return !ParasiteInteractions.isFactorySpawned(this) && data.setTotalKills(id, in, plus, world, canChangePhase);
    }
// Cancel the cyst spawn and reset the idle timer when the despawn is denied
    @Inject(method = {"func_70623_bb", "despawnEntity"}, at = @At(
            value = "INVOKE", target = "Lcom/dhanantry/scapeandrunparasites/entity/ai/misc/EntityPAdapted;spawnCyst()V", remap = false
    ), cancellable = true, require = 1, remap = false)
    private void calvaro$despawnEntity(CallbackInfo ci) {
        if (ParasiteInteractions.denyDespawn(this)) {
            // Cancelling skips everything in the method after the spawnCyst point, not only the
            // cyst itself.
            ci.cancel();
            this.field_70708_bq = 0;
        }
    }
}
