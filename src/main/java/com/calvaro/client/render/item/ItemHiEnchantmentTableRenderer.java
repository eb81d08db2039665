/*
 * Renders the ItemHiEnchantmentTable item through GeckoLib by first updating the model's
 * animations for the stack and then drawing the geo model shifted, halved and turned 45 degrees
 * inside its own matrix block.
 */
package com.calvaro.client.render.item;

import com.calvaro.client.model.entity.tile.ModelHiEnchantmentTable;
import com.calvaro.item.ItemHiEnchantmentTable;

import java.util.Collections;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.item.ItemStack;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.util.Color;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class ItemHiEnchantmentTableRenderer extends GeoItemRenderer<ItemHiEnchantmentTable> {

    public ItemHiEnchantmentTableRenderer() {
        super(new ModelHiEnchantmentTable<>());
    }

    @Override
    public void render(ItemHiEnchantmentTable animatable, ItemStack itemStack) {
        // The stack is stored first so the ID and animation calls below work on this stack and not
        // the one from the previous frame.
        this.currentItemStack = itemStack;
        GeoModel model = this.modelProvider.getModel(this.modelProvider.getModelLocation(animatable));
        // Both limb values are zero, the stack is passed as the event's only extra data, and
        // partial ticks come from the client.
        AnimationEvent<ItemHiEnchantmentTable> itemEvent = new AnimationEvent<>(animatable, 0, 0, Minecraft.func_71410_x().func_184121_ak(), false, Collections.singletonList(itemStack));
        this.modelProvider.setLivingAnimations(animatable, this.getUniqueID(animatable), itemEvent);
        GlStateManager.func_179094_E();
        // The two offsets add up to (0.5, 0.26, 0.5), and they apply before the half scale and the
        // 45-degree turn about the vertical axis.
        GlStateManager.func_179109_b(0.0F, 0.01F, 0.0F);
        GlStateManager.func_179137_b(0.5D, 0.25D, 0.5D);
        GlStateManager.func_179139_a(0.5D, 0.5D, 0.5D);
        GlStateManager.func_179114_b(45.0f, 0, 1, 0);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(this.getTextureLocation(animatable));
        Color renderColor = this.getRenderColor(animatable, 0);
        // Colour channels from 0 to 255 become factors from 0 to 1, so alpha 255 gives 1.0. The
        // alpha int is cast to float before dividing, so the result is not truncated.
        render(model, animatable, 0, (float) renderColor.getRed() / 255f, (float) renderColor.getGreen() / 255f, (float) renderColor.getBlue() / 255f, (float) renderColor.getAlpha() / 255);
        GlStateManager.func_179121_F();
    }

}
