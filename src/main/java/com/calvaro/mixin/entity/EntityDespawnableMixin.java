/*
 * Lets ParasiteInteractions veto a parasite's despawn at the point where despawnEntity is about to
 * call spawnCyst. Code before that call has already run. When the veto applies, the cyst spawn and
 * everything after it are skipped.
 */
package com.calvaro.mixin.entity;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityParasiteBase.class)
public abstract class EntityDespawnableMixin extends EntityMob {

    public EntityDespawnableMixin(World worldIn) {
        super(worldIn);
    }

    @Inject(
            method = {"func_70623_bb", "despawnEntity"},
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/dhanantry/scapeandrunparasites/entity/ai/misc/EntityParasiteBase;spawnCyst()V",
                    remap = false
            ),
            cancellable = true,
            require = 1,
            remap = false
    )
    private void calvaro$despawnEntity(CallbackInfo ci) {
        if (ParasiteInteractions.denyDespawn((EntityParasiteBase) (Object) this)) {
            ci.cancel();
            // The idle counter is zeroed so that it does not keep growing while despawning is
            // refused.
            this.field_70708_bq = 0;
        }
    }
}
