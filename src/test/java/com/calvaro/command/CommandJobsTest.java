package com.calvaro.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.util.ParasiteInteractions;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class CommandJobsTest {

	@Test
	void commandsStoreTheirValuesAndReportThem() {
		assertEquals(Arrays.asList("commands.calvaro.setbloom.success [Steve, 2]"), TestHost.run("/setbloom Steve 2"));
		assertEquals(Arrays.asList("commands.calvaro.biomass.success [Steve, 40]"), TestHost.run("/biomass Steve add 40"));
		assertEquals(Arrays.asList("commands.calvaro.parasitekills.success [Steve, 5]"), TestHost.run("/parasitekills Steve set 5"));
		ParasitePlayer parasite = ParasiteInteractions.getInstance(TestHost.HOST.player);
		assertEquals(2, parasite.getBloom());
		assertEquals(5, parasite.getKills());
		assertEquals(Arrays.asList("command.calvaro.srpmobcounts.top", "command.calvaro.srpmobcounts.info [0, 0]"), TestHost.run("/srpmobcounts"));
	}

	@Test
	void aBadArgumentPrintsTheUsage() {
		assertEquals(Arrays.asList("commands.generic.usage [commands.calvaro.setbloom.usage]"), TestHost.run("/setbloom"));
	}
}
