/*
 * A small button showing a resistance name next to an 8x8 icon from ada_x.png; while hovered the
 * text becomes the reduction as a negative percentage. resIndex and res are public for the screen
 * that builds the button.
 */
package com.calvaro.client.gui.button;

import com.calvaro.client.gui.GuiHelper;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

public class AdaptationButton extends GuiButton {
	public static final ResourceLocation ADA_BUTTON = new ResourceLocation("calvaro", "textures/gui/ada_x.png");

	public int resIndex;
	public String res;
	int pts;
	float dres;
	int percentResist;

	public AdaptationButton(int buttonIndex, int x, int y, int width, int height, int resIndex, String res, int pts, float dres) {
		super(buttonIndex, x, y, width, height, "");
		this.resIndex = resIndex;
		this.res = res;
		this.pts = pts;
		this.dres = dres;
		// The percentage is rounded once here, e.g. dres 0.05 with 4 points gives 20.
		this.percentResist = Math.round(dres * pts * 100);
	}

	@Override
	public void func_191745_a(@Nonnull Minecraft mc, int mouseX, int mouseY, float partialTicks) {

		if (field_146125_m) {

			// Hit test with the right and bottom edges excluded.
			field_146123_n = mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + this.field_146120_f && mouseY < field_146129_i + this.field_146121_g;

			GlStateManager.func_179097_i();

			int u = 0, v = 0;
			if (field_146123_n) {
				// Hovering selects the lower 8-pixel half of the icon texture.
				v += 8;
			}

			GuiHelper.drawImageAtUpperLeft(mc, ADA_BUTTON, field_146128_h, field_146129_i, u, v, 8, 16, 8, 8, 1F, 1F);
			
			GlStateManager.func_179126_j();

			String adapt = field_146123_n ?  "-" + percentResist + "%" : res;
			// Strings of 13 or more characters keep only their last 12, prefixed with "...", so a
			// 20-character name becomes 15 characters.
			if (adapt.length() >= 13) {
				adapt = "..." + adapt.substring(adapt.length() - 12);
			}

			GlStateManager.func_179094_E();
			{
				FontRenderer fr = mc.field_71466_p;
				GlStateManager.func_179109_b(field_146128_h + 9, field_146129_i + 2, 0F);
				// Labels of 12 or more characters are squeezed horizontally to 0.4 instead of 0.5.
				GlStateManager.func_179139_a(adapt.length() < 12 ? 0.5 : 0.4, 0.5, 0.5);
				// The text turns purple once the resistance reaches 100 percent, and is black
				// otherwise.
				fr.func_78276_b(adapt, 0, 0, percentResist >= 100 ? 0x8403fc : 0);
			}
			GlStateManager.func_179121_F();
		}
	}
}
