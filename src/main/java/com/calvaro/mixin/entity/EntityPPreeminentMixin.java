/*
 * Stops EntityPPreeminent's getTeleFlam from returning true while the parasite is saddled or
 * latched. At HEAD it returns false when ParasiteInteractions reports the entity saddled or
 * func_70644_a finds SRPCPotions.LATCHED; otherwise the method's own body decides.
 */
package com.calvaro.mixin.entity;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPMalleable;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPPreeminent;
import com.calvaro.init.SRPCPotions;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EntityPPreeminent.class)
public abstract class EntityPPreeminentMixin extends EntityPMalleable {
    public EntityPPreeminentMixin(World worldIn) {
        super(worldIn);
    }

    @Inject(method = "getTeleFlam", at = @At("HEAD"), cancellable = true, remap = false, require = 1)
    protected void calvaro$getTeleFlam(CallbackInfoReturnable<Boolean> cir) {
        if (ParasiteInteractions.isSaddled(this) || this.func_70644_a(SRPCPotions.LATCHED)) cir.setReturnValue(false);
    }
}
