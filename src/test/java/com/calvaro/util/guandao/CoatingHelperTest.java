/*
 * Checks CoatingHelper's parsing of custom guandao coatings and how a coating reads back from a
 * blade. parseCoatings fills the static coatings map from the config lines, keeps the one valid
 * line and skips four bad ones. The valid coating is then set on a blade and read back through its
 * tint, texture, ingredient and tag damage. The second test shows that disabling a built-in
 * coating hides it but keeps its name on the stack.
 */
package com.calvaro.util.guandao;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.config.ConfigMain;
import com.calvaro.init.SRPCItems;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.Test;

class CoatingHelperTest {

	// the mod is loaded with the host
	private final Object host = TestHost.HOST;

	@Test
	void customCoatingsAreParsedFromTheConfigAndApplied() {
		String[] custom = ConfigMain.guandao.ccoatings.customCoatings;
		// The fields are split by ";" as mod, id, lang key, damage, ingredient, texture and an
		// optional tint. Only the first line is complete and valid; the others have an absent mod,
		// too few fields, a damage that is not a number, or an ore dictionary name with no
		// entries.
		ConfigMain.guandao.ccoatings.customCoatings = new String[] {
				"minecraft;test_custom;Custom;2.5;minecraft:redstone;default;255",
				"nosuchmod;test_absent;lang;1;minecraft:redstone;default",
				"minecraft;test_short;lang;1;minecraft:redstone",
				"minecraft;test_bad_number;lang;lots;minecraft:redstone;default",
				"minecraft;test_no_ore;lang;1;OREDICT::noSuchOre;default"};
		try {
			CoatingHelper.parseCoatings();
			assertTrue(CoatingHelper.coatings.containsKey("test_custom"));
			for (String skipped : new String[] {"test_absent", "test_short", "test_bad_number", "test_no_ore"}) assertFalse(CoatingHelper.coatings.containsKey(skipped), skipped);
			// Only the bad number is logged with this message, and the full line is quoted in it.
			assertTrue(TestHost.LOG.contains("Incorrectly formatted number for Custom Guandao Coatings: minecraft;test_bad_number;lang;lots;minecraft:redstone;default"));
			ICoating coat = CoatingHelper.coatings.get("test_custom");
			assertEquals(255, coat.getTint());
			// The texture field "default" resolves to BASIC_COATING.
			assertEquals(CoatingHelper.BASIC_COATING, coat.getTexture());
			// The ingredient lookup finds the coating from a redstone stack and returns null for
			// an item no coating uses.
			assertEquals("test_custom", CoatingHelper.getCoatingFromIngredient(new ItemStack(Items.field_151137_ax)));
			assertNull(CoatingHelper.getCoatingFromIngredient(new ItemStack(Items.field_151114_aO)));
			// applying it to a blade: the blade now deals its tag damage
			ItemStack blade = new ItemStack(SRPCItems.MARROW_GUANDAO);
			CoatingHelper.setCoating(blade, "test_custom");
			assertSame(coat, CoatingHelper.getFromGuandao(blade));
			// The 2.5 from the damage field becomes the blade's base tag damage.
			assertEquals(2.5F, SRPCItems.MARROW_GUANDAO.getBaseTagDamage(blade));
		} finally {
			ConfigMain.guandao.ccoatings.customCoatings = custom;
			// The coatings map is static and parseCoatings added this entry, so it is removed by
			// hand.
			CoatingHelper.coatings.remove("test_custom");
		}
	}

	@Test
	void aDisabledCoatingReadsBackAsEmptyButKeepsItsName() {
		ItemStack blade = SRPCItems.MARROW_GUANDAO.newItemStack();
		// A new blade with no coating set reads back as the EMPTY coating.
		assertSame(CoatingHelper.EMPTY, CoatingHelper.getFromGuandao(blade));
		CoatingHelper.setCoating(blade, CoatingHelper.QUARTZ_COATING);
		assertSame(CoatingHelper.QUARTZ_COATING, CoatingHelper.getFromGuandao(blade));
		// Quartz is turned off before the try, and the finally block turns it back on for the
		// other tests.
		ConfigMain.guandao.ccoatings.quartz.enabled = false;
		try {
			assertSame(CoatingHelper.EMPTY, CoatingHelper.getFromGuandao(blade));
			// The stack still holds the name "quartz"; only the coating lookup treats it as empty.
			assertEquals("quartz", CoatingHelper.getFromGuandaoString(blade));
		} finally {
			ConfigMain.guandao.ccoatings.quartz.enabled = true;
		}
	}
}
