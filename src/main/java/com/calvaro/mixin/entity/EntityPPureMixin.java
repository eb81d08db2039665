/*
 * Blocks EntityPPure's spawnT for type 2 while the parasite is saddled or has SRPCPotions.LATCHED,
 * by returning false at HEAD.
 */
package com.calvaro.mixin.entity;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPMalleable;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPPure;
import com.calvaro.init.SRPCPotions;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EntityPPure.class)
public abstract class EntityPPureMixin extends EntityPMalleable {

    public EntityPPureMixin(World worldIn) {
        super(worldIn);
    }

    @Inject(method = "spawnT", at = @At("HEAD"), cancellable = true, remap = false, require = 1)
    private void calvaro$summonTentacles(EntityLivingBase in, int range2, int mini2, int check, int type, CallbackInfoReturnable<Boolean> cir) {
        // Any other type value always runs the original method, and the target, range, mini and
        // check arguments play no part in the decision.
        if (type != 2) return;
        if (ParasiteInteractions.isSaddled(this) || this.func_70644_a(SRPCPotions.LATCHED)) {
            cir.setReturnValue(false);
        }
    }
}
