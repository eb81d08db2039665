/*
 * Adds lines to the tooltip of guide books registered under the calvaro namespace, with text that
 * depends on whether the viewing player is a parasite.
 */
package com.calvaro.compat;

import com.calvaro.util.ParasiteInteractions;

import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import vazkii.patchouli.common.book.Book;
import vazkii.patchouli.common.item.ItemModBook;

public class PatchouliClientEventHandler {
	@SubscribeEvent
	public void handleTooltipEvent(ItemTooltipEvent event) {
		List<String> tooltip = event.getToolTip();
		ItemStack stack = event.getItemStack();

		Book book = ItemModBook.getBook(stack);
		// Other books, and stacks that are not books, are left untouched.
		if (book != null && book.getModNamespace().equals("calvaro")) {
			tooltip.add(I18n.func_135052_a("tooltip.calvaro.guide_book.subtext"));
			tooltip.add(I18n.func_135052_a("tooltip.calvaro.guide_book.author"));

			// Parasite players see a flavor line, plus a second one while shift is held. Everyone
			// else sees the modified line instead.
			if (ParasiteInteractions.isParasite(event.getEntityPlayer())) {
				tooltip.add(I18n.func_135052_a("tooltip.calvaro.guide_book.flavor1"));

				if (GuiScreen.func_146272_n()) {
					tooltip.add(I18n.func_135052_a("tooltip.calvaro.guide_book.flavor2"));
				}
			} else tooltip.add(I18n.func_135052_a("tooltip.calvaro.guide_book.modified"));
		}
	}
}
