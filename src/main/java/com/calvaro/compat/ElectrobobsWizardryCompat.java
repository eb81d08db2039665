/*
 * Client-side render hook for Electroblob's Wizardry animations, with two call forms chosen by
 * argument count. With two arguments, both head renderers, it un-hides their wrapped delegate
 * renderers by reflection and reapplies the head's rotation. Otherwise the arguments are a target
 * model, the player model and a scale: it copies the player's head rotation onto the target's
 * head, renders it and returns true. Nothing happens while animations are disabled.
 */
package com.calvaro.compat;

import com.calvaro.util.EmptyCompat;

import electroblob.wizardry.client.animation.ModelRendererExtended;
import electroblob.wizardry.client.animation.PlayerAnimator;

import java.lang.reflect.Field;

import javax.annotation.Nullable;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.model.ModelRenderer;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ElectrobobsWizardryCompat extends EmptyCompat {
    
    /**
     * Resolved lazily on the first call and then cached for all later calls.
     */
    public static Field delegate;
    
    @Override
    @SideOnly(Side.CLIENT)
    public @Nullable Object actClient(Object... args) {
        if(!PlayerAnimator.areAnimationsEnabled()) return null;
        if(delegate == null) {
            delegate = ObfuscationReflectionHelper.findField(ModelRendererExtended.class, "delegate");
        }
        if(args.length == 2) {
            ModelRendererExtended bipedHead = (ModelRendererExtended) args[0];
            ModelRendererExtended bipedHeadwear = (ModelRendererExtended) args[1];
            
            try {
                ModelRenderer del = (ModelRenderer) delegate.get(bipedHead);
                // Clears the hidden flag on each delegate so the head and headwear are drawn.
                del.field_78807_k = false;
                del = (ModelRenderer) delegate.get(bipedHeadwear);
                del.field_78807_k = false;
            } catch(IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            // Reapplies the head's current angles through the extended renderer.
            bipedHead.setRotation(bipedHead.field_78795_f, bipedHead.field_78796_g, bipedHead.field_78808_h);
            return null;
        }
        ModelBiped model = (ModelBiped) args[0];
        ModelPlayer modelPlayer = (ModelPlayer) args[1];
        float scale = (float) args[2];
        // Returns null instead of true when the player's head is not an extended renderer, so the
        // caller can tell nothing was drawn.
        if(!(modelPlayer.field_78116_c instanceof ModelRendererExtended)) return null;
        ModelRendererExtended bipedHead = (ModelRendererExtended) modelPlayer.field_78116_c;
        model.field_78116_c.field_78795_f = bipedHead.field_78795_f;
        model.field_78116_c.field_78796_g = bipedHead.field_78796_g;
        model.field_78116_c.field_78808_h = bipedHead.field_78808_h;
        // Wraps the target head and copies the animated rotation from the player's head before
        // rendering at the given scale.
        ModelRendererExtended.wrap(model, model.field_78116_c).setRotationTo(bipedHead);
        model.field_78116_c.func_78785_a(scale);
        return true;
    }
    
    @Override
    public boolean isLoaded() {
        return true;
    }
}
