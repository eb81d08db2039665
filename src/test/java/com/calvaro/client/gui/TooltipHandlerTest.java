/*
 * Builds a lure item whose metadata equals the number of lure types, one past the last valid
 * ordinal, and checks that a parasite's tooltip then describes the last type's cost and time in
 * seconds.
 */
package com.calvaro.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.util.ParasiteInteractions;
import com.dhanantry.scapeandrunparasites.block.BlockEvolutionLure;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import org.junit.jupiter.api.Test;

/** The handler is client-side, so it is called as the client's event bus would call it. */
class TooltipHandlerTest {

	@Test
	void aLureItemPastTheLastTypeShowsTheLastType() {
		ParasitePlayer parasite = ParasiteInteractions.getInstance(TestHost.HOST.player);
		BlockEvolutionLure.EnumType[] types = BlockEvolutionLure.EnumType.values();
		// With four types, say, metadata 4 matches no type, so the handler has to settle on the
		// last one instead of indexing past the array.
		ItemStack lure = new ItemStack(new ItemBlock(new BlockEvolutionLure("lure")), 1, types.length);
		List<String> tooltip = new ArrayList<>();
		parasite.setIsParasite(true);
		try {
			TooltipHandler.onMiscTooltip(new ItemTooltipEvent(lure, TestHost.HOST.player, tooltip, null));
		} finally {
			parasite.setIsParasite(false);
		}
		BlockEvolutionLure.EnumType last = types[types.length - 1];
		// The time is divided by 20 to turn ticks into seconds, so a lure time of 600 would show
		// as 30.
		assertEquals("tooltip.calvaro.lure1 " + ParasiteInteractions.getLureCost(last) + " " + ParasiteInteractions.getLureTime(last) / 20, tooltip.get(1));
	}
}
