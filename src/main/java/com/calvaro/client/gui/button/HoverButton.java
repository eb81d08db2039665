/*
 * Tracks the world time at which a button's hover state last changed, so subclasses can drive
 * timed effects from it. Each draw recomputes the hover flag from the mouse and restarts the timer
 * on any change. It then calls the background hook, the body hook, func_146119_b and the text
 * routine in that order, and only then saves the new state. Subclasses fill the two empty hooks
 * and read the timer through getTicksSinceUpdate or getCurrentScale.
 */
package com.calvaro.client.gui.button;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.math.MathHelper;

/**
 Base button that remembers when its hover state last changed, so subclasses can animate
 between hover states without juggling their own timers.
 */
public class HoverButton extends GuiButton {

    public int lastHoverState;
    /**
     * Starts at the world time plus partial ticks at construction, so elapsed time counts from
     * when the button was built.
     */
    public float lastUpdate = Minecraft.func_71410_x().field_71441_e.func_82737_E() + Minecraft.func_71410_x().func_184121_ak();

    public HoverButton(int buttonId, int x, int y, String buttonText) {
        super(buttonId, x, y, buttonText);
        this.lastHoverState = this.field_146124_l ? 0 : -1;
    }

    public HoverButton(int buttonId, int x, int y, int widthIn, int heightIn, String buttonText) {
        super(buttonId, x, y, widthIn, heightIn, buttonText);
        this.lastHoverState = this.field_146124_l ? 0 : -1;
    }

    /**
     * Draws this button to the screen.
     */
    @Override
    public void func_191745_a(@Nonnull Minecraft mc, int mouseX, int mouseY, float partialTicks)
    {
        if (this.field_146125_m) {
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
            // Half-open rectangle test: with x 10 and width 200, mouseX 209 hovers but 210 does
            // not.
            this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
            int hoverState = this.func_146114_a(this.field_146123_n);
            if (hoverState != this.lastHoverState) {
                this.lastUpdate = Minecraft.func_71410_x().field_71441_e.func_82737_E() + partialTicks;
            }

            this.drawBackground(mc, hoverState, mouseX, mouseY, partialTicks);

            this.drawButtonBody(mc, hoverState, mouseX, mouseY, partialTicks);
            this.func_146119_b(mc, mouseX, mouseY);
            // Priority: a nonzero packedFGColour wins, then the field_146124_l-false colour, then
            // the hovered colour, otherwise this default.
            int color = 14737632;
            if (this.packedFGColour != 0) {
                color = this.packedFGColour;
            } else if (!this.field_146124_l) {
                color = 10526880;
            } else if (this.field_146123_n) {
                color = 16777120;
            }

            this.drawButtonText(mc, mouseX, mouseY, partialTicks, color);

            // Saved after drawing, so the next frame's comparison sees this frame's state.
            this.lastHoverState = hoverState;
        }
    }

    public void drawButtonText(@Nonnull Minecraft mc, int mouseX, int mouseY, float partialTicks, int color) {
        FontRenderer fontrenderer = mc.field_71466_p;

        {
            this.func_73732_a(fontrenderer, this.field_146126_j, this.field_146128_h + this.field_146120_f / 2, this.field_146129_i + (this.field_146121_g - 8) / 2, color);
        }

    }

    public void drawBackground(@Nonnull Minecraft mc, int hoverState, int mouseX, int mouseY, float partialTicks) {
        // Overridden by subclasses to draw behind the button body
    }

    public void drawButtonBody(@Nonnull Minecraft mc, int hoverState, int mouseX, int mouseY, float partialTicks) {
        // Drawing the basic button here in subclasses
    }

    public float getTicksSinceUpdate(float limit, float partialTicks) {
        // Elapsed ticks since the last change, capped at limit: with lastUpdate 100, time 105.5
        // and limit 20 this gives 5.5, and from 120 onward it stays 20.
        return Math.min(Minecraft.func_71410_x().field_71441_e.func_82737_E() + partialTicks - lastUpdate, limit);
    }

    public float getCurrentScale(float prevScale, int hoverState, float increment, float scrollTime, float partialTicks) {
        float ticksSinceUpdate = this.getTicksSinceUpdate(scrollTime, partialTicks);
        // Adds (hoverState - 1) * increment times func_76126_a of an angle rising from 0 to pi/2
        // as elapsed ticks reach scrollTime. State 2 moves above prevScale, 1 leaves it unchanged
        // and 0 moves below it. For example, scrollTime 20 with 10 elapsed ticks gives an angle of
        // pi/4.
        return prevScale + (float)(hoverState - 1) * increment * (float) MathHelper.func_76126_a(1.5707964F / scrollTime * ticksSinceUpdate);
    }
}
