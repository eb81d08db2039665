/*
 * Hands the projectile's owner to the toxic cloud it creates on impact, under either method name.
 * The hook wraps the cloud's construction and sets its owner to field_70235_a only when that field
 * is non-null; a null field leaves the cloud exactly as constructed.
 */
package com.calvaro.mixin.entity;

import com.dhanantry.scapeandrunparasites.entity.EntityToxicCloud;
import com.dhanantry.scapeandrunparasites.entity.projectile.EntityProjectileDragonE;
import com.dhanantry.scapeandrunparasites.entity.projectile.EntitySRPProjectile;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(EntityProjectileDragonE.class)
public abstract class EntityProjectileDragonEMixin extends EntitySRPProjectile {

    public EntityProjectileDragonEMixin(World worldIn) {
        super(worldIn);
    }

    @ModifyExpressionValue(method = { "func_70227_a", "onImpact" }, remap = false,
            at = @At(value = "NEW", target = "(Lnet/minecraft/world/World;DDD)Lcom/dhanantry/scapeandrunparasites/entity/EntityToxicCloud;"))
    private EntityToxicCloud calvaro$onImpact(EntityToxicCloud toxic) {
        if (field_70235_a != null) toxic.setOwner(field_70235_a);
        return toxic;
    }
}
