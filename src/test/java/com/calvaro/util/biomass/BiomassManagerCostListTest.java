/*
 * Checks how BiomassManager reads its cost list and the produce list. Each line is parsed into an
 * entry found by id. A malformed line is logged and skipped, and the defaults are refilled in
 * finally so later tests see them. The produce list is read when the cost list is filled, which is
 * why every change to it is followed by a refill. Entries may name a single id or a whole mod, and
 * the whitelist flag flips what a match means.
 */
package com.calvaro.util.biomass;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.config.ConfigMain;

import org.junit.jupiter.api.Test;

class BiomassManagerCostListTest {

	// the mod is loaded with the host
	private final Object host = TestHost.HOST;

	@Test
	void costLinesAreParsedAndBadOnesSkipped() {
		// the defaults price the parent mod's gnat, first beckon and first dispatcher
		BiomassManager.fillBioCostList(ConfigMain.biomass.costSettings, false);
		assertEquals(5, BiomassManager.get("srparasites:gnat").getBiomassCost());
		assertEquals(1, BiomassManager.get("srparasites:beckon_si").getTier());
		assertEquals(2, BiomassManager.get("srparasites:dispatcher_si").getTier());
		try {
			// The second field is the tier and the third the cost, with spaces around "|"
			// optional. The 300-tier line for factory fails and leaves the earlier factory entry
			// as it was.
			BiomassManager.fillBioCostList(new String[] {"calvaro:latch | 0 | 5 | 10", "calvaro:factory|2|30", "calvaro:mote | 0 | 5", "calvaro:clutch | 1", "calvaro:factory | 300 | 5"}, true);
			assertEquals(5, BiomassManager.get("calvaro:latch").getBiomassCost());
			assertEquals(2, BiomassManager.get("calvaro:factory").getTier());
			assertEquals(30, BiomassManager.get("calvaro:factory").getBiomassCost());
			// not a parasite
			assertNull(BiomassManager.get("calvaro:mote"));
			// The failed line is logged with its full text, while the good one is logged by id.
			assertTrue(TestHost.LOG.contains("Biomass Cost failed for calvaro:factory | 300 | 5"));
			assertTrue(TestHost.LOG.contains("Successfully added Biomass Cost for calvaro:latch"));
			// a refill forgets what is no longer listed
			BiomassManager.fillBioCostList(new String[] {"calvaro:factory | 1 | 7"}, false);
			// latch is gone because the refill with false listed only factory.
			assertNull(BiomassManager.get("calvaro:latch"));
			assertEquals(7, BiomassManager.get("calvaro:factory").getBiomassCost());
		} finally {
			// The defaults are refilled in finally so the other tests see the configured list.
			BiomassManager.fillBioCostList(ConfigMain.biomass.costSettings, false);
		}
	}

	@Test
	void theProduceListNamesIdsOrWholeModsAndFlipsWithTheWhitelist() {
		String[] list = ConfigMain.factoryBehavior.produceBlacklist;
		String[] settings = {"calvaro:latch | 0 | 5", "calvaro:factory | 0 | 5"};
		try {
			// Blacklisting by full id blocks only latch.
			ConfigMain.factoryBehavior.produceBlacklist = new String[] {"calvaro:latch"};
			BiomassManager.fillBioCostList(settings, false);
			assertFalse(BiomassManager.get("calvaro:latch").canProduce());
			assertTrue(BiomassManager.get("calvaro:factory").canProduce());
			// A bare mod id blocks every entry from that mod, factory included.
			ConfigMain.factoryBehavior.produceBlacklist = new String[] {"calvaro"};
			BiomassManager.fillBioCostList(settings, false);
			assertFalse(BiomassManager.get("calvaro:factory").canProduce());
			// With the whitelist on, the list names the only entries that may be produced, so
			// latch can and factory cannot.
			ConfigMain.factoryBehavior.produceWhitelist = true;
			ConfigMain.factoryBehavior.produceBlacklist = new String[] {"calvaro:latch"};
			BiomassManager.fillBioCostList(settings, false);
			assertTrue(BiomassManager.get("calvaro:latch").canProduce());
			assertFalse(BiomassManager.get("calvaro:factory").canProduce());
		} finally {
			// Both produce settings are put back before the refill, so the defaults are read with
			// the stock lists.
			ConfigMain.factoryBehavior.produceWhitelist = false;
			ConfigMain.factoryBehavior.produceBlacklist = list;
			BiomassManager.fillBioCostList(ConfigMain.biomass.costSettings, false);
		}
	}
}
