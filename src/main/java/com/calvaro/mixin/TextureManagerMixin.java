/*
 * Client-side texture hooks: while a world is loaded and SuspiciousVariables.badTex is positive,
 * texture binds and texture loads are both redirected to the missing texture. Once badTex drops to
 * zero or no world is loaded, both calls behave as normal.
 */
package com.calvaro.mixin;

import com.calvaro.util.SuspiciousVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.texture.ITextureObject;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.util.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@SuppressWarnings("unused")
@Mixin(TextureManager.class)
public class TextureManagerMixin {

    /**
     * Both the development and runtime method names are listed because remapping is off.
     */
    @Inject(method = {"bindTexture", "func_110577_a"}, remap = false, require = 1, at = @At("HEAD"), cancellable = true)
    public void calvaro$bindTexture(ResourceLocation resource, CallbackInfo ci) {
        if (Minecraft.func_71410_x().field_71441_e != null && SuspiciousVariables.badTex > 0) {
            // Binds the missing texture's GL id in place of the requested one, then skips the
            // original bind.
            GlStateManager.func_179144_i(TextureUtil.field_111001_a.func_110552_b());
            ci.cancel();
        }
    }

    /**
     * Swaps the texture object being loaded for the missing texture, so the requested resource is
     * loaded as that texture instead.
     */
    @ModifyVariable(method = {"loadTexture", "func_110579_a"}, remap = false, argsOnly = true, at = @At("HEAD"), ordinal = 0, require = 1)
    public ITextureObject calvaro$loadTexture(ITextureObject textureObj) {
        if (Minecraft.func_71410_x().field_71441_e != null && SuspiciousVariables.badTex > 0)
            return TextureUtil.field_111001_a;
        else return textureObj;
    }

}
