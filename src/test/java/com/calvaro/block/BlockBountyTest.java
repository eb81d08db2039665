/*
 * Places a bounty block, records a bounty at its spot and breaks it as Steve. The block becomes
 * air each time, but the record stays after a break at metadata 0 and goes after a break at
 * metadata 1. The world data is saved to NBT first and read back in finally, and the block is
 * cleared, so the shared world ends unchanged.
 */
package com.calvaro.block;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calvaro.TestHost;
import com.calvaro.init.SRPCBlocks;
import com.calvaro.util.SRPCWorldData;

import java.util.Collections;

import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class BlockBountyTest {

	@Test
	void breakingAnActiveBountyEndsItButAnInactiveOneLeavesTheEntry() {
		World world = TestHost.HOST.world;
		SRPCWorldData data = SRPCWorldData.get(world);
		NBTTagCompound saved = data.func_189551_b(new NBTTagCompound());
		BlockPos pos = new BlockPos(1400, 70, 1400);
		try {
			data.clearBounties();
			data.addBounty(pos);
			world.func_175656_a(pos, SRPCBlocks.BOUNTY.func_176203_a(0));
			SRPCBlocks.BOUNTY.removedByPlayer(world.func_180495_p(pos), world, pos, TestHost.HOST.player, true);
			assertEquals(Blocks.field_150350_a, world.func_180495_p(pos).func_177230_c());
			assertEquals(Collections.singletonList(pos), data.getBounties());

			world.func_175656_a(pos, SRPCBlocks.BOUNTY.func_176203_a(1));
			SRPCBlocks.BOUNTY.removedByPlayer(world.func_180495_p(pos), world, pos, TestHost.HOST.player, true);
			assertEquals(Collections.emptyList(), data.getBounties());
		} finally {
			data.func_76184_a(saved);
			world.func_175698_g(pos);
		}
	}
}
