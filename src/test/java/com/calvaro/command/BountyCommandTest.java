/*
 * Runs the srpcbounty command on the host server and compares its chat output, given as
 * translation keys with arguments. One test places, lists and removes a bounty and checks that the
 * bounty block was placed at its position; one shows that a second bounty 10 blocks from the first
 * is refused; one removes a known-parasite UUID from the world data. The bounty tests clear the
 * list first because it lives in world data shared across tests.
 */
package com.calvaro.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.calvaro.TestHost;
import com.calvaro.init.SRPCBlocks;
import com.calvaro.util.SRPCWorldData;

import java.util.Arrays;
import java.util.UUID;

import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

class BountyCommandTest {

	@Test
	void aBountyIsPlacedListedAndRemoved() {
		TestHost.run("/srpcbounty clear");
		BlockPos pos = new BlockPos(300, 70, 300);
		assertEquals(Arrays.asList("commands.calvaro.srpcbounty.add.success [300, 70, 300]"), TestHost.run("/srpcbounty add 300 70 300"));
		assertEquals(SRPCBlocks.BOUNTY, TestHost.HOST.world.func_180495_p(pos).func_177230_c());
		assertEquals(Arrays.asList("commands.calvaro.srpcbounty.list [300, 70, 300]", "commands.calvaro.srpcbounty.list.range [1000.0]"), TestHost.run("/srpcbounty list"));
		assertEquals(Arrays.asList("commands.calvaro.srpcbounty.remove [300, 70, 300]"), TestHost.run("/srpcbounty remove 300 70 300"));
		assertEquals(Arrays.asList("commands.calvaro.srpcbounty.list.none"), TestHost.run("/srpcbounty list"));
		TestHost.HOST.world.func_175698_g(pos);
	}

	@Test
	void aBountyNearTheFirstOneIsRefused() {
		TestHost.run("/srpcbounty clear");
		TestHost.run("/srpcbounty add 320 70 300");
		// the conflicting bounty is at index 0
		assertEquals(Arrays.asList("commands.generic.usage [commands.calvaro.srpcbounty.add.inrange [320, 70, 300]]"), TestHost.run("/srpcbounty add 330 70 300"));
		TestHost.run("/srpcbounty clear");
		TestHost.HOST.world.func_175698_g(new BlockPos(320, 70, 300));
		TestHost.HOST.world.func_175698_g(new BlockPos(330, 70, 300));
	}

	@Test
	void aTargetRemovedByUuidIsReportedAlone() {
		SRPCWorldData data = SRPCWorldData.get(TestHost.HOST.world);
		UUID absent = new UUID(1, 2);
		// The UUID is put straight into the world data, so removing it needs no player or entity
		// with that id.
		data.addKnownParasite(absent);
		assertEquals(Arrays.asList("commands.calvaro.srpcbounty.removetarget [" + absent + "]"), TestHost.run("/srpcbounty removetarget " + absent));
		assertFalse(data.getKnownParasites().contains(absent));
	}
}
