/*
 * Draws a bloom icon for the stored tier behind the button, centred on it, with a scale that
 * drifts from 1.9 as the hover state changes.
 */
package com.calvaro.client.gui.button;

import com.calvaro.client.gui.GuiHelper;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;

/**
 This is a tiered hover button that draws its tier's bloom icon behind it.
 */
public class TieredButton extends HoverButton {

    protected int tier;
    public static final float BLOOM_OPACITY = 0.5f;

    public TieredButton(int buttonId, int tier, int x, int y, int widthIn, int heightIn, String text) {
        super(buttonId, x, y, widthIn, heightIn, text);
        this.tier = tier;
    }

    @Override
    public void drawBackground(@Nonnull Minecraft mc, int hoverState, int mouseX, int mouseY, float partialTicks) {
        // Centres on x + width / 2 and y + height / 2 as doubles, shifting scale by 0.1 per hover
        // step over 20 ticks at BLOOM_OPACITY.
        GuiHelper.drawBloomIconCentered(mc, tier, this.field_146128_h + this.field_146120_f / 2.0, this.field_146129_i + this.field_146121_g / 2.0, this.getCurrentScale(1.9f, hoverState, 0.1f, 20f, partialTicks), BLOOM_OPACITY);
    }

}
