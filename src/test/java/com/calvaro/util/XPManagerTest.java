/*
 * Checks XPManager's XP arithmetic against a player whose level, total and bar are reset to zero
 * and restored in finally. The player is given 360 points and then spends them in two steps, with
 * a failed overspend between. The test then checks the level and point values where the XP curves
 * meet.
 */
package com.calvaro.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvaro.TestHost;

import net.minecraft.entity.player.EntityPlayerMP;
import org.junit.jupiter.api.Test;

class XPManagerTest {

	@Test
	void spendingTakesTheCostOffTheWholeBarOrNothing() {
		EntityPlayerMP steve = TestHost.HOST.player;
		int level = steve.field_71068_ca;
		int total = steve.field_71067_cb;
		float bar = steve.field_71106_cc;
		try {
			steve.field_71068_ca = 0;
			steve.field_71067_cb = 0;
			steve.field_71106_cc = 0;
			// 360 points gives level 16, since level 16 needs 352 and level 17 needs 394, which
			// leaves 8 points into the bar.
			steve.func_71023_q(360);
			assertEquals(16, steve.field_71068_ca);
			// This passes for 359 and fails for 360, so the player's XP has to be strictly greater
			// than the cost.
			assertTrue(XPManager.hasEnoughXP(steve, 359));
			assertFalse(XPManager.hasEnoughXP(steve, 360));
			// 360 - 60 = 300 points, which is level 14.
			assertEquals(14, XPManager.getLevelsAfter(steve, 60));
			assertTrue(XPManager.spendXP(steve, 60));
			assertEquals(300, steve.field_71067_cb);
			assertEquals(14, steve.field_71068_ca);
			// Level 14 starts at 280 points and spans 35, so 300 points fills 20/35 of the bar.
			assertEquals(20F / 35F, steve.field_71106_cc, 1e-4);
			// a cost above what is left changes nothing
			assertEquals(0, XPManager.getLevelsAfter(steve, 301));
			assertFalse(XPManager.spendXP(steve, 301));
			assertEquals(14, steve.field_71068_ca);
			// Spending exactly what is left succeeds and leaves level 0 with an empty bar.
			assertTrue(XPManager.spendXP(steve, 300));
			assertEquals(0, steve.field_71068_ca);
			assertEquals(0, steve.field_71106_cc, 1e-6);
			// the curves meet at their ends
			assertEquals(352, XPManager.getExperienceForLevels(16));
			assertEquals(394, XPManager.getExperienceForLevels(17));
			assertEquals(1628, XPManager.getExperienceForLevels(32));
			// 1627 is one point short of the 1628 needed for level 32.
			assertEquals(31, XPManager.getLevelForExperience(1627));
		} finally {
			steve.field_71068_ca = level;
			steve.field_71067_cb = total;
			steve.field_71106_cc = bar;
		}
	}
}
