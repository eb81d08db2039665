/*
 * Enlarges the grenade model once its fuse state exceeds 10. The mixin scales the model by 1.5 and
 * shifts it down before each ModelRenderer.render(F) call inside render.
 */
package com.calvaro.mixin.entity;

import com.dhanantry.scapeandrunparasites.client.model.ModelSRP;
import com.dhanantry.scapeandrunparasites.client.model.entity.misc.ModelNade;
import com.dhanantry.scapeandrunparasites.entity.projectile.EntityNade;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ModelNade.class)
public abstract class ModelNadeMixin extends ModelSRP {
    @Inject(method = {"render", "func_78088_a"}, at = @At(value = "INVOKE", target = "Lnet/minecraft/client/model/ModelRenderer;render(F)V"), require = 1)
    private void calvaro$preRender(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, CallbackInfo ci) {
        // Fuse states up to 10 draw at normal size.
        if (entity instanceof EntityNade && ((EntityNade)entity).getFuseState() > 10) {
            // Scaling comes before the translation, so the -0.5 shift is in scaled units, which is
            // 0.75 in the model's original units.
            GlStateManager.func_179139_a(1.5, 1.5, 1.5);
            GlStateManager.func_179137_b(0.0, -0.5, 0.0);
        }
    }
}
