/*
 * Checks that BiomassManager.populateDropMap skips a drop entry naming no item without losing the
 * entries after it. A single latch cost entry is loaded, and the extra drops config is swapped for
 * the test. The config and the cost list are restored afterwards.
 */
package com.calvaro.util.biomass;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calvaro.TestHost;
import com.calvaro.config.ConfigMain;
import com.calvaro.util.MetaItem;

import java.util.Collections;

import net.minecraft.init.Items;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class BiomassManagerTest {

	@Test
	void anEmptyDropEntrySkipsOnlyItself() {
		World world = TestHost.HOST.world;
		String[] extra = ConfigMain.factoryBehavior.extraDrops;
		// ";" names no item; the redstone after it is still a drop.
		ConfigMain.factoryBehavior.extraDrops = new String[] {"*+;", "*+minecraft:redstone"};
		try {
			BiomassManager.fillBioCostList(new String[] {"calvaro:latch | 0 | 5"}, false);
			BiomassManager.populateDropMap(world);
			// The redstone key holds exactly one entry, latch, showing that the empty entry before
			// it did not stop parsing.
			assertEquals(Collections.singletonList(BiomassManager.get("calvaro:latch")), BiomassManager.dropMap.get(new MetaItem(Items.field_151137_ax, 0)));
		} finally {
			ConfigMain.factoryBehavior.extraDrops = extra;
			// The default cost list is refilled because this test replaced it with a single entry.
			BiomassManager.fillBioCostList(ConfigMain.biomass.costSettings, false);
		}
	}
}
