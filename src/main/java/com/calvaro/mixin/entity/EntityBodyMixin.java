/*
 * Makes an EntityBody ignore damage from certain attackers by returning false from
 * attackEntityFrom before its own body runs.
 */
package com.calvaro.mixin.entity;

import com.dhanantry.scapeandrunparasites.entity.EntityBody;
import com.calvaro.SRPCCompat;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EntityBody.class)
public abstract class EntityBodyMixin extends Entity {

    public EntityBodyMixin(World worldIn) {
        super(worldIn);
    }

    @Inject(
            method = {"func_70097_a", "attackEntityFrom"},
            at = @At(value = "HEAD"),
            remap = false,
            require = 1,
            cancellable = true
    )
    private void calvaro$attackEntityFrom(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // Damage is refused when SRPCCompat.requiem.act gives a non-null result for the true
        // source, or when that source is a player who counts as a parasite. A null true source
        // fails the instanceof test, so only the requiem check can refuse it.
        if (SRPCCompat.requiem.act(source.func_76346_g(), true) != null || (source.func_76346_g() instanceof EntityPlayer && ParasiteInteractions.isParasite((Entity) source.func_76346_g()))) {
            cir.setReturnValue(false);
        }
    }
}
