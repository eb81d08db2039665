/*
 * Checks how the dendritus command places and restages entries. A second dendritus 64 blocks from
 * the first is refused while 65 is accepted, re-adding at the first spot with a new tier modifies
 * it, and placement fails on a solid block and once the armageddon timer is at 0. The timer, its
 * config flag, the dendritus list and every block position used are put back in finally.
 */
package com.calvaro.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calvaro.TestHost;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.init.SRPCBlocks;
import com.calvaro.util.SRPCSaveData;

import java.util.Arrays;

import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class DendritusCommandTest {

	@Test
	void aDendritusKeepsOthersBeyondTheMinimumDistanceAndMayBeRestaged() {
		World world = TestHost.HOST.world;
		SRPCSaveData save = SRPCSaveData.get(world);
		long timer = save.getTimer();
		boolean timerEnabled = ConfigArmageddon.timer.enabled;
		BlockPos first = new BlockPos(-3900, 64, 3000);
		try {
			TestHost.run("/dendritus clear");
			TestHost.run("/dendritus add -3900 64 3000 1");
			// 64 blocks away is still too near, 65 is not
			assertEquals(Arrays.asList("commands.generic.usage [message.dendritus.add.inrange [-3900, 64, 3000]]"), TestHost.run("/dendritus add -3836 64 3000"));
			assertEquals(Arrays.asList("commands.calvaro.dendritus.add.success [1, -3835, 64, 3000]"), TestHost.run("/dendritus add -3835 64 3000"));
			assertEquals(Arrays.asList("commands.calvaro.dendritus.add.modify [3, -3900, 64, 3000]"), TestHost.run("/dendritus add -3900 64 3000 3"));
			assertEquals(Arrays.asList("commands.calvaro.dendritus.active [III, -3900, 64, 3000, 24]", "commands.calvaro.dendritus.active [I, -3835, 64, 3000, 8]"), TestHost.run("/dendritus list"));
			// a solid block is not replaced, and nothing is placed after armageddon
			world.func_175656_a(new BlockPos(-3700, 64, 3000), Blocks.field_150348_b.func_176223_P());
			assertEquals(Arrays.asList("commands.generic.usage [commands.calvaro.dendritus.add.notloaded]"), TestHost.run("/dendritus add -3700 64 3000"));
			ConfigArmageddon.timer.enabled = true;
			save.setTimer(0);
			assertEquals(Arrays.asList("commands.generic.usage [commands.calvaro.dendritus.armageddon]"), TestHost.run("/dendritus add -3600 64 3000"));
			// After restaging to tier 3 the block at the first position carries meta 2, so the
			// restage also rewrote the placed block's state.
			assertEquals(SRPCBlocks.DENDRITUS.func_176203_a(2), world.func_180495_p(first));
		} finally {
			ConfigArmageddon.timer.enabled = timerEnabled;
			save.setTimer(timer);
			TestHost.run("/dendritus clear");
			for (int x : new int[] {-3900, -3835, -3700, -3600}) world.func_175698_g(new BlockPos(x, 64, 3000));
		}
	}
}
