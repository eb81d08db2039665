/*
 * Checks when a salted vine may stay. With nothing around it, a vine cannot be placed; with salted
 * rock above and below, it can. Once placed, it stays when the rock below turns to stone and
 * becomes air when the rock above is removed. All three blocks are cleared in finally.
 */
package com.calvaro.block;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.init.SRPCBlocks;

import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class BlockSaltBushBaseTest {

	@Test
	void aVineHoldsOnWhileSaltIsAboveOrBelowIt() {
		World world = TestHost.HOST.world;
		BlockPos vine = new BlockPos(-4500, 65, 3000);
		try {
			assertFalse(SRPCBlocks.SALTED_VINE.func_176196_c(world, vine));
			world.func_175656_a(vine.func_177984_a(), SRPCBlocks.SALTED_ROCK.func_176223_P());
			world.func_175656_a(vine.func_177977_b(), SRPCBlocks.SALTED_ROCK.func_176223_P());
			assertTrue(SRPCBlocks.SALTED_VINE.func_176196_c(world, vine));
			world.func_175656_a(vine, SRPCBlocks.SALTED_VINE.func_176223_P());
			world.func_175656_a(vine.func_177977_b(), Blocks.field_150348_b.func_176223_P());
			assertEquals(SRPCBlocks.SALTED_VINE, world.func_180495_p(vine).func_177230_c());
			world.func_175698_g(vine.func_177984_a());
			assertEquals(Blocks.field_150350_a, world.func_180495_p(vine).func_177230_c());
		} finally {
			for (int dy = -1; dy <= 1; dy++) world.func_175698_g(vine.func_177981_b(dy));
		}
	}
}
