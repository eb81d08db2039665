/*
 * Passes factory status from a DodT's dispatcher parent to the DodT itself. The check runs at the
 * head of every living update without cancelling it, so the flag and manager string are copied
 * again each tick while the parent is factory-spawned.
 */
package com.calvaro.mixin.entity;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPDispatcher;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationary;
import com.dhanantry.scapeandrunparasites.entity.monster.deterrent.EntityDodT;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityDodT.class)
public abstract class EntityDodTMixin extends EntityPStationary {

    @Shadow(remap = false)
    private EntityPDispatcher father;
    @Shadow(remap = false)
    private String paraToRelo;

    public EntityDodTMixin(World worldIn) {
        super(worldIn);
    }

    @Inject(
            method = {"func_70636_d", "onLivingUpdate"},
            at = @At("HEAD"),
            remap = false,
            require = 1
    )
    public void calvaro$onLivingUpdate(CallbackInfo ci) {
        // This code only ever switches the DodT to factory-spawned, never back. A parent that
        // stops being factory-spawned leaves the last copied values in place.
        if (ParasiteInteractions.isFactorySpawned(this.father)) {
            ParasiteInteractions.setFactorySpawned(this, true);
            ParasiteInteractions.setManager(this, ParasiteInteractions.getManagerString(this.father));
        }
    }

}
