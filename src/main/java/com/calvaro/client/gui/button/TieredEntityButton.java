/*
 * Draws a bloom icon behind the entity button, taking its tier from the bioCost that is also
 * passed to the parent constructor.
 */
package com.calvaro.client.gui.button;

import com.calvaro.client.gui.GuiHelper;
import com.calvaro.util.biomass.BioCost;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

/**
 This is a subclass of {@link EntityButton}.

 Tiered button with icons!
 */
public class TieredEntityButton extends EntityButton {

    protected final BioCost bioCost;

    public TieredEntityButton(int buttonId, World world, BioCost bioCost, int x, int y, int widthIn, int heightIn) {
        super(buttonId, world, bioCost, x, y, widthIn, heightIn);
        this.bioCost = bioCost;
    }

    @Override
    public void drawBackground(@Nonnull Minecraft mc, int hoverState, int mouseX, int mouseY, float partialTicks) {
        // Same centring as the tiered button, but the scale shifts 0.25 per hover step over 10
        // ticks, so it swings further and settles twice as fast.
        GuiHelper.drawBloomIconCentered(mc, bioCost.getTier(), this.field_146128_h + this.field_146120_f / 2.0, this.field_146129_i + this.field_146121_g / 2.0, this.getCurrentScale(1.9f, hoverState, 0.25f, 10f, partialTicks), 0.5f);
    }

}
