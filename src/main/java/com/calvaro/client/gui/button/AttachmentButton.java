/*
 * A HoverButton that draws a 16x16 note texture at the button's centre, its scale taken from
 * getCurrentScale using the hover state and partial ticks. Both constructors only forward to
 * HoverButton.
 */
package com.calvaro.client.gui.button;

import com.calvaro.client.gui.GuiHelper;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class AttachmentButton extends HoverButton {
	
	ResourceLocation image = new ResourceLocation("calvaro", "textures/items/trojan_note.png");

	public AttachmentButton(int buttonId, int x, int y, String buttonText) {
		super(buttonId, x, y, buttonText);
	}

	public AttachmentButton(int buttonId, int x, int y, int widthIn, int heightIn, String buttonText) {
		super(buttonId, x, y, widthIn, heightIn, buttonText);
	}

	@Override
	public void drawBackground(@Nonnull Minecraft mc, int hoverState, int mouseX, int mouseY, float partialTicks) {
		// The draw position is the button centre (x + width/2, y + height/2), with a base scale of
		// 1 that changes by up to 0.5.
		GuiHelper.drawImageAtScale(mc, image, field_146128_h + field_146120_f / 2.0, field_146129_i + field_146121_g / 2.0, 0f, 0f, 16, 16, 16, 16, 
				getCurrentScale(1f, hoverState, 0.5f, 20f, partialTicks), 1F);
	}
}
