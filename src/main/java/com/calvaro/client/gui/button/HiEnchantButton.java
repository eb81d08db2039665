/*
 * A button on the high enchanting table screen that offers one enchantment for an XP cost and a
 * biomass cost. update, given the player, their ParasitePlayer, a lapis count and the target
 * stack, recomputes whether the button is enabled, the level count shown and the label, which
 * names the enchantment at the level selected by the lapis count. Drawing picks a background row
 * of TABLE_UI by state, then draws the name and the two cost lines; drawHover shows the
 * enchantment's localized description. With a null enchantment nothing is drawn and no hover text
 * appears.
 */
package com.calvaro.client.gui.button;

import com.calvaro.capability.ParasitePlayer;
import com.calvaro.client.gui.GuiHelper;
import com.calvaro.client.gui.GuiHiEnchantmentTable;
import com.calvaro.inventory.ContainerHiEnchantmentTable;
import com.calvaro.util.XPManager;

import java.awt.Color;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;

public class HiEnchantButton extends GuiButton {
	private final int biomassCost;
	private final int xpCost;
	private int levels;
	private final Enchantment enchant;
	/**
	 * Text scale for the name, fitted once in the constructor from the max-level name.
	 */
	private float enchScalar;
	
	int lazyUpdateTicks = 0;
	 
	public HiEnchantButton(int buttonIndex, int x, int y, int width, int height) {
		// Without an enchantment the label is empty and both costs are zero.
		this(buttonIndex, x, y, width, height, null, 0, 0);
	}
	
	public HiEnchantButton(int buttonIndex, int x, int y, int width, int height, Enchantment enchant, int xp, int biomass) {
		super(buttonIndex, x, y, width, height, enchant != null ? enchant.func_77316_c(enchant.func_77319_d()) : "");
		this.biomassCost = biomass;
		this.xpCost = xp;
		this.levels = 1;
		this.enchant = enchant;
		this.field_146124_l = true;
		// The width used for fitting is measured from the name at max level.
		String test = enchant != null ? enchant.func_77316_c(enchant.func_77325_b()) : "";
		enchScalar = 0.5F;
		int strwidth;
		// If the name is wider than the button at half scale, the scale becomes 0.5 * width /
		// (strwidth / 2), e.g. strwidth 120 and width 50 give about 0.417, drawing exactly 50
		// wide.
		if ((strwidth = Minecraft.func_71410_x().field_71466_p.func_78256_a(test)) * enchScalar > width) {
			enchScalar *= width / (strwidth / 2F);
		}
	}
	
	public void update(EntityPlayer player, ParasitePlayer parasitePlayer, int lapis, ItemStack stack) {
		if (lazyUpdateTicks > 0) {
			--lazyUpdateTicks;
		}
		boolean allowed = true;
		if (enchant != null) {
			// The enchantment is allowed only with at least one lapis and at least its minimum
			// level, when it applies to the stack at the table, and when it is not banned at the
			// clamped level.
			allowed = lapis > 0 && lapis >= enchant.func_77319_d() && ContainerHiEnchantmentTable.canApplyAtTable(enchant, stack) && !ContainerHiEnchantmentTable.isEnchantBanned(enchant, stack, MathHelper.func_76125_a(lapis, enchant.func_77319_d(), enchant.func_77325_b()));
		}
		// With enough XP this is the levels the player would lose by paying; otherwise it is the
		// level equal to the XP cost.
		this.levels = XPManager.hasEnoughXP(player, xpCost) ? (player.field_71068_ca - XPManager.getLevelsAfter(player, xpCost)) : XPManager.getLevelForExperience(this.xpCost);
		// Besides being allowed with positive costs, the button needs creative mode or enough XP
		// plus biomass strictly greater than the cost, so biomass equal to the cost is not enough.
		this.field_146124_l = allowed && xpCost > 0 && biomassCost > 0 && (player.field_71075_bZ.field_75098_d || (XPManager.hasEnoughXP(player, xpCost) && parasitePlayer.getBiomass() > biomassCost));
		// The label level is the lapis count clamped to the enchantment's range, e.g. 7 lapis for
		// an enchantment with max 5 names level 5.
		field_146126_j = enchant != null ? enchant.func_77316_c(MathHelper.func_76125_a(lapis, enchant.func_77319_d(), enchant.func_77325_b())) : "";
		lazyUpdateTicks = 0;
	}

	@Override
	protected int func_146114_a(boolean mouseOver) {
		// State 1 is disabled, 2 is hovered and enabled, 0 is otherwise; draw uses it to pick the
		// texture row.
		int i = 0;

		if (!field_146124_l) {
			i = 1;
		} else if (mouseOver) {
			i = 2;
		}

		return i;
	}
	
	@Override
	public void func_191745_a(@Nonnull Minecraft mc, int mouseX, int mouseY, float partialTicks) {
        if (field_146125_m && enchant != null) {
            FontRenderer fr = mc.field_71466_p;
            field_146123_n = mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + this.field_146120_f && mouseY < field_146129_i + this.field_146121_g;
            GlStateManager.func_179147_l();
			GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
			GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
            int u = 0;
            // Texture rows are 19 pixels tall from v = 167, so the states use v 167, 186 and 205.
            int v = 167 + func_146114_a(field_146123_n) * 19;
			GuiHelper.drawImageAtUpperLeft(mc, GuiHiEnchantmentTable.TABLE_UI, field_146128_h, field_146129_i, u, v, 256, 225, 50, 19, 1F, 1F);
            func_146119_b(mc, mouseX, mouseY);
			// Colour precedence: a set packedFGColour, then the disabled colour, then the hover
			// colour, then the default.
			int textColour = 14737632;

            if (packedFGColour != 0) {
                textColour = packedFGColour;
            } else if (!field_146124_l) {
                textColour = 10526880;
            } else if (field_146123_n) {
                textColour = 16777120;
            }

			GlStateManager.func_179094_E();
			{
				// The name is centred horizontally and vertically centred for an 8-pixel line, 1
				// pixel lower.
				GlStateManager.func_179109_b(field_146128_h + field_146120_f / 2.0F, field_146129_i + (field_146121_g - 8) / 2.0F + 1, 0.0F);
				GlStateManager.func_179152_a(enchScalar, enchScalar, enchScalar);
				func_73732_a(fr, this.field_146126_j, 0, 0, textColour);
				double inverse = 1f / enchScalar;
				GlStateManager.func_179139_a(inverse, inverse, inverse);
			}
			GlStateManager.func_179121_F();
			GlStateManager.func_179126_j();
			GlStateManager.func_179094_E();
			{
				GlStateManager.func_179109_b(field_146128_h + 6, field_146129_i + 2, 0F);
				GlStateManager.func_179139_a(0.5, 0.5, 0.5);
				// Each cost line has its 9x9 icon drawn 9 units left of the text, at half scale.
				GuiHelper.drawImageAtUpperLeft(mc, GuiHiEnchantmentTable.TABLE_UI, -9, 0, 108, 167, 256, 225, 9, 9, 1F, 1F);
				String val = levels > 0 ? String.valueOf(levels) : I18n.func_135052_a("gui.calvaro.hi_enchanting_table.nolevels", new Object[0]);
				fr.func_175063_a(val, 0, 0, Color.white.getRGB());
				// Moving down two font heights in half-scale space is one line on screen.
				GlStateManager.func_179109_b(0, fr.field_78288_b * 2, 0F);
				GuiHelper.drawImageAtUpperLeft(mc, GuiHiEnchantmentTable.TABLE_UI, -9, 0, 108, 176, 256, 225, 9, 9, 1F, 1F);
				val =  I18n.func_135052_a("gui.calvaro.hi_enchanting_table.biomass", new Object[] {biomassCost});
				fr.func_175063_a(val, 0, 0, Color.white.getRGB());
				GlStateManager.func_179152_a(2F, 2F, 2F);
			}
			GlStateManager.func_179121_F();
        }
	}
	
	public void drawHover(GuiScreen ui, int mouseX, int mouseY) {
		if (enchant == null) {
			return;
		}
		ResourceLocation registryName = enchant.getRegistryName();
		boolean hvrd = mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + this.field_146120_f && mouseY < field_146129_i + this.field_146121_g;
		if (hvrd && registryName != null) {
			// The key is enchantment.<namespace>.<path>.desc; when no translation exists I18n
			// returns the key itself, which ends in ".desc", so the fallback text is shown
			// instead.
			String desc = I18n.func_135052_a(String.format("enchantment.%s.%s.desc", registryName.func_110624_b(), registryName.func_110623_a()), new Object[0]);
			if (!desc.endsWith(".desc")) {
				ui.func_146279_a(desc, mouseX, mouseY);
			} else {
				ui.func_146279_a(I18n.func_135052_a("tooltip.calvaro.no_enchantment", new Object[0]), mouseX, mouseY);
			}
		}
	}
}
