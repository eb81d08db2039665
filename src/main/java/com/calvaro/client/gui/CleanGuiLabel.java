/*
 * Draws label text around an anchor at an adjustable scale. Both draw overrides rescale each
 * line's vertical offset from field_146174_h, then translate to the anchor, scale there and draw
 * at the new origin, so the text block grows or shrinks as one unit. setScale returns the label so
 * calls can be chained, and the default scale of 1 leaves positions unchanged.
 */
package com.calvaro.client.gui;

import javax.annotation.Nonnull;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiLabel;
import net.minecraft.client.renderer.GlStateManager;

public class CleanGuiLabel extends GuiLabel {
    double scale = 1;
    public CleanGuiLabel(FontRenderer fontRendererObj, int labelId, int x, int y, int width, int height, int color) {
        super(fontRendererObj, labelId, x, y, width, height, color);
    }
    public CleanGuiLabel setScale(double scale) {
        this.scale = scale;
        return this;
    }
    @Override
    public void func_73732_a(FontRenderer fontRendererIn, @Nonnull String text, int x, int y, int color)
    {
        // scale the offset from the label's top edge so lines stay anchored to it
        y = (int)(((y - field_146174_h) * scale) + field_146174_h);
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(x, y, 0);
        GlStateManager.func_179139_a(scale,scale,scale);
        // The x argument is minus half the text's measured width, which centres the scaled text on
        // the anchor x.
        fontRendererIn.func_78276_b(text, -fontRendererIn.func_78256_a(text) / 2, 0, color);
        GlStateManager.func_179121_F();
    }

    @Override
    public void func_73731_b(FontRenderer fontRendererIn, @Nonnull String text, int x, int y, int color)
    {
        y = (int)(((y - field_146174_h) * scale) + field_146174_h);
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(x, y, 0);
        GlStateManager.func_179139_a(scale,scale,scale);
        // This variant draws at x 0, so the text starts at the anchor instead of being centred on
        // it.
        fontRendererIn.func_78276_b(text, 0, 0, color);
        GlStateManager.func_179121_F();
    }
}
