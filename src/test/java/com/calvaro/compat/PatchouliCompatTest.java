/*
 * Checks the guide-book integration: PatchouliCompat.act with a player hands out the book, act
 * with "config" pushes flags derived from the config, and actClient hooks a tooltip listener. The
 * first test replaces PatchouliAPI.instance with a recorder that stores setConfigFlag calls in a
 * map and passes getBookStack through to the real API. Its finally block restores the instance,
 * both config fields and Steve's inventory, so later tests on the shared host see them unchanged.
 */
package com.calvaro.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvaro.TestHost;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.config.ConfigMain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import org.junit.jupiter.api.Test;

import vazkii.patchouli.api.PatchouliAPI;
import vazkii.patchouli.common.item.ItemModBook;

/** The guide book: handed out, its pages switched by the config, and its tooltip. */
class PatchouliCompatTest {

	@Test
	void theBookIsGivenAndItsFlagsFollowTheConfig() {
		EntityPlayerMP steve = TestHost.HOST.player;
		PatchouliAPI.IPatchouliAPI api = PatchouliAPI.instance;
		Map<String, Boolean> flags = new HashMap<>();
		// The map keeps only the last value set for each flag, so the second act("config")
		// overwrites the results of the first.
		PatchouliAPI.instance = new PatchouliAPI.IPatchouliAPI() {
			public void setConfigFlag(String flag, boolean value) {
				flags.put(flag, value);
			}

			public ItemStack getBookStack(String book) {
				return api.getBookStack(book);
			}
		};
		// The original config values are saved before anything changes, so finally can put them
		// back.
		boolean discovery = ConfigArmageddon.enhancedMobs.discoveryEnabled;
		int upgrade = ConfigMain.bloom.sivBeckonUpgrade;
		// Fetched through the recorder, which passes the call to the real API, so this stack is
		// the one act hands out.
		ItemStack book = PatchouliAPI.instance.getBookStack("calvaro:hyperbiology_and_you");
		try {
			// As the handler calls it when a parasite player first gets the note.
			new PatchouliCompat().act(steve);
			assertTrue(steve.field_71071_by.func_70431_c(book));
			// Bounties need discovery; the beckon upgrade page needs an upgrade above 0.
			ConfigArmageddon.enhancedMobs.discoveryEnabled = false;
			ConfigMain.bloom.sivBeckonUpgrade = 0;
			new PatchouliCompat().act("config");
			assertEquals(false, flags.get("calvaro:bounty"));
			assertEquals(false, flags.get("calvaro:beckon_upgrade"));
			ConfigArmageddon.enhancedMobs.discoveryEnabled = true;
			ConfigMain.bloom.sivBeckonUpgrade = 1;
			new PatchouliCompat().act("config");
			// The bounty flag also depends on three switches this test leaves alone, so the
			// expected value is computed from them rather than fixed as true.
			assertEquals(ConfigArmageddon.enabled && ConfigArmageddon.enhancedMobs.enabled && ConfigArmageddon.enhancedMobs.bountiesEnabled, flags.get("calvaro:bounty"));
			assertEquals(true, flags.get("calvaro:beckon_upgrade"));
		} finally {
			PatchouliAPI.instance = api;
			ConfigArmageddon.enhancedMobs.discoveryEnabled = discovery;
			ConfigMain.bloom.sivBeckonUpgrade = upgrade;
			// Takes the book back out so the shared player does not carry it into other tests.
			steve.field_71071_by.field_70462_a.replaceAll(stack -> stack.func_77973_b() == ItemModBook.INSTANCE ? ItemStack.field_190927_a : stack);
		}
	}

	@Test
	void onlyThisModsBookGetsTheGuideTooltip() {
		EntityPlayerMP steve = TestHost.HOST.player;
		// Both events below go through the shared bus: one for this mod's book id and one for a
		// foreign id.
		new PatchouliCompat().actClient();
		List<String> own = new ArrayList<>(), other = new ArrayList<>();
		MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(ItemModBook.forBook("calvaro:hyperbiology_and_you"), steve, own, null));
		MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(ItemModBook.forBook("other:book"), steve, other, null));
		// Steve is no parasite: the "modified" line instead of the flavour text.
		assertTrue(own.containsAll(Arrays.asList("tooltip.calvaro.guide_book.subtext", "tooltip.calvaro.guide_book.author", "tooltip.calvaro.guide_book.modified")), own.toString());
		// The foreign book must get none of the guide lines, matched by their common key prefix.
		assertTrue(other.stream().noneMatch(line -> line.startsWith("tooltip.calvaro.guide_book")), other.toString());
	}
}
