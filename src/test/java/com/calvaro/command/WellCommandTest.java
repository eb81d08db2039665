/*
 * Runs the add, get, remove, clear and fix subcommands of srpcwell through TestHost.run and checks
 * the lines they reply with. Two tests change shared state, ConfigArmageddon.well.dimBlacklist and
 * the host player's parasite flag, and put it back in a finally block so later tests see the
 * defaults.
 */
package com.calvaro.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.util.ParasiteInteractions;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class WellCommandTest {

	@Test
	void aWellIsAddedListedAndRemoved() {
		TestHost.run("/srpcwell clear");
		// add takes x and z; with no dimension given, the reply shows overworld and id 0, and the
		// created message follows it.
		assertEquals(Arrays.asList("commands.calvaro.srpcwell.add [100, -40, overworld, 0]", "message.calvaro.well.created"), TestHost.run("/srpcwell add 100 -40"));
		// get shows each stored well as x, z, health, dimension name and id, so this new well has
		// a health of 100.
		assertEquals(Arrays.asList("commands.calvaro.srpcwell.get [100, -40, 100, overworld, 0]"), TestHost.run("/srpcwell get"));
		assertEquals(Arrays.asList("commands.calvaro.srpcwell.remove [100, -40, 100, overworld, 0]"), TestHost.run("/srpcwell remove 100 -40"));
		assertEquals(Collections.emptyList(), TestHost.run("/srpcwell get"));
	}

	@Test
	void fixReportsNofixOnlyWhenNoDimensionCanHoldWells() {
		// With the default blacklist, fix replies nothing.
		assertEquals(Collections.emptyList(), TestHost.run("/srpcwell fix"));
		String[] blacklist = ConfigArmageddon.well.dimBlacklist;
		// Blacklisting -1, 0 and 1 leaves no dimension that can hold a well, so fix reports nofix.
		ConfigArmageddon.well.dimBlacklist = new String[] {"-1", "0", "1"};
		try {
			assertEquals(Arrays.asList("commands.calvaro.srpcwell.nofix"), TestHost.run("/srpcwell fix"));
		} finally {
			ConfigArmageddon.well.dimBlacklist = blacklist;
		}
	}

	@Test
	void aWellIsNotStoredInADimensionThatDoesNotExist() {
		TestHost.run("/srpcwell clear");
		// Dimension 42 does not exist, so the add ends with the generic exception line and get
		// shows that nothing was stored.
		assertEquals(Arrays.asList("commands.generic.exception"), TestHost.run("/srpcwell add 9 9 42"));
		assertEquals(Collections.emptyList(), TestHost.run("/srpcwell get"));
	}

	@Test
	void aWellRemovedFromAnotherDimensionIsAnnouncedAsThatDimensions() {
		ParasitePlayer parasite = ParasiteInteractions.getInstance(TestHost.HOST.player);
		TestHost.run("/srpcwell clear");
		// As a parasite player, the removal is also announced with the destroyed message, and that
		// message names the well's own dimension, the_nether.
		parasite.setIsParasite(true);
		try {
			TestHost.run("/srpcwell add 5 5 -1");
			assertEquals(Arrays.asList("message.calvaro.well.destroyed [the_nether]", "commands.calvaro.srpcwell.remove [5, 5, " + ConfigArmageddon.well.wellHealth + ", the_nether, -1]"), TestHost.run("/srpcwell remove 5 5 -1"));
		} finally {
			parasite.setIsParasite(false);
			TestHost.run("/srpcwell clear");
		}
	}
}
