/*
 * A button for requesting a colony: an 8x8 boost icon that switches texture half on hover, an
 * optional wave image while shoutout is positive, and a half-scale label. The label is the shared
 * ParasitePlayerOverlayHandler.message, or a localized request text when that message is empty.
 * shoutout is public and never changed inside this class.
 */
package com.calvaro.client.gui.button;

import com.calvaro.client.gui.GuiHelper;
import com.calvaro.client.gui.ParasitePlayerOverlayHandler;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

public class ColonyButton extends GuiButton {
	public static final ResourceLocation COLONY_BUTTON = new ResourceLocation("calvaro", "textures/gui/colony_boost.png");
	public static final ResourceLocation COLONY_WAVE = new ResourceLocation("calvaro", "textures/gui/colony_wave.png");
	/**
	 * Any positive value shows the wave image; zero or less hides it.
	 */
	public int shoutout = 0;
	
	public ColonyButton(int buttonIndex, int x, int y, int width, int height) {
		super(buttonIndex, x, y, width, height, "");
	}

	@Override
	public void func_191745_a(@Nonnull Minecraft mc, int mouseX, int mouseY, float partialTicks) {

		if (field_146125_m) {

			field_146123_n = mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + this.field_146120_f && mouseY < field_146129_i + this.field_146121_g;

			GlStateManager.func_179097_i();

			int u = 0, v = 0;
			if (field_146123_n) {
				v += 8;
			}

			GuiHelper.drawImageAtUpperLeft(mc, COLONY_BUTTON, field_146128_h, field_146129_i, u, v, 8, 16, 8, 8, 1F, 1F);
			if (shoutout > 0) {
				// The wave is drawn 12 pixels up and left with scale 1.5 - 0.5 * (shoutout / 25);
				// the division is integer, so 1 to 24 gives 1.5, 25 to 49 gives 1.0 and 50 to 74
				// gives 0.5.
				GuiHelper.drawImageAtUpperLeft(mc, COLONY_WAVE, field_146128_h - 12, field_146129_i - 12, 0f, 0f, 32, 32, 32, 32, 1.5F - (.5f * (shoutout/25)), 1f);
			}
			
			GlStateManager.func_179126_j();

			// An empty shared message falls back to the localized request label.
			String val = ParasitePlayerOverlayHandler.message.isEmpty() ? I18n.func_135052_a("gui.calvaro.mallmenu.requestcolony", new Object[0]) : ParasitePlayerOverlayHandler.message;

			GlStateManager.func_179094_E();
			{
				FontRenderer fr = mc.field_71466_p;
				GlStateManager.func_179109_b(field_146128_h + 9, field_146129_i + 2, 0F);
				// The label is drawn at half scale, 9 pixels right of the icon's left edge.
				GlStateManager.func_179139_a(0.5, 0.5, 0.5);
				fr.func_78276_b(val, 0, 0, 0);
			}
			GlStateManager.func_179121_F();
		}
	}
}
