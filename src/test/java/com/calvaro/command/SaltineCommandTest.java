/*
 * Drives the srpcsaltine command through TestHost.run and compares its reply lines with expected
 * lists; each line is a translation key followed by its bracketed arguments. Each test starts with
 * clear so that saltines left by another test cannot cause a range conflict.
 */
package com.calvaro.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calvaro.TestHost;
import com.calvaro.init.SRPCBlocks;

import java.util.Arrays;

import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

class SaltineCommandTest {

	@Test
	void aSaltineIsPlacedListedAndRemoved() {
		TestHost.run("/srpcsaltine clear");
		BlockPos pos = new BlockPos(500, 70, 500);
		assertEquals(Arrays.asList("commands.calvaro.srpcsaltine.add.success [500, 70, 500]"), TestHost.run("/srpcsaltine add 500 70 500"));
		assertEquals(SRPCBlocks.SALTINE, TestHost.HOST.world.func_180495_p(pos).func_177230_c());
		// The list reply gives one line per saltine position, then one line with the range, which
		// is 250.0 here.
		assertEquals(Arrays.asList("commands.calvaro.srpcsaltine.list [500, 70, 500]", "commands.calvaro.srpcsaltine.list.range [250.0]"), TestHost.run("/srpcsaltine list"));
		assertEquals(Arrays.asList("commands.calvaro.srpcsaltine.remove [500, 70, 500]"), TestHost.run("/srpcsaltine remove 500 70 500"));
		TestHost.HOST.world.func_175698_g(pos);
	}

	@Test
	void onlyASaltineWithinRangeConflicts() {
		TestHost.run("/srpcsaltine clear");
		TestHost.run("/srpcsaltine add 600 70 600");
		// the near saltine is at index 0
		assertEquals(Arrays.asList("commands.generic.usage [commands.calvaro.srpcsaltine.add.inrange [600, 70, 600]]"), TestHost.run("/srpcsaltine add 610 70 600"));
		TestHost.run("/srpcsaltine clear");
		TestHost.run("/srpcsaltine add -2000 70 0");
		TestHost.run("/srpcsaltine add 2000 70 0");
		// 600 blocks from the nearest (index 1), beyond the range 250 times 2 saltines
		assertEquals(Arrays.asList("commands.calvaro.srpcsaltine.add.success [2600, 70, 0]"), TestHost.run("/srpcsaltine add 2600 70 0"));
		TestHost.run("/srpcsaltine clear");
		// Every position a test may have placed goes through func_175698_g, including the refused
		// 610 one.
		for (BlockPos pos : new BlockPos[] {new BlockPos(600, 70, 600), new BlockPos(610, 70, 600), new BlockPos(-2000, 70, 0), new BlockPos(2000, 70, 0), new BlockPos(2600, 70, 0)}) TestHost.HOST.world.func_175698_g(pos);
	}
}
