/*
 * Lays a 32 by 32 slab of salted earth at y 60 to 63 at x and z 1600, so its top surface is y 64.
 * It then runs the salted plains biome decorator on that corner with a fixed seed and scans y 55
 * to 90 for salted logs, salted rock, and salted vines at ground level. The assertions check that
 * a tree, half-sunk rock balls and spread-out vines were placed. The finally block clears the
 * whole scan box, so nothing is left in the shared TestHost world, even when an assertion fails.
 */
package com.calvaro.worldgen;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.init.SRPCBiomes;
import com.calvaro.init.SRPCBlocks;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class SaltedPlainsDecorationTest {

	@Test
	void decoratingASaltedPlainsChunkPlacesTreesBushesAndBalls() {
		World world = TestHost.HOST.world;
		BlockPos corner = new BlockPos(1600, 0, 1600);
		// The box is inclusive on both corners, so 0 to 31 covers 32 blocks on each horizontal
		// axis.
		for (BlockPos pos : BlockPos.func_177980_a(corner.func_177982_a(0, 60, 0), corner.func_177982_a(31, 63, 31))) world.func_175656_a(pos, SRPCBlocks.SALTED_EARTH.func_176223_P());
		List<BlockPos> logs = new ArrayList<>(), rock = new ArrayList<>(), groundVines = new ArrayList<>();
		try {
			// Seed 4 makes the decoration repeatable, and the assertions below rely on what this
			// seed places.
			SRPCBiomes.SALTED_PLAINS.field_76760_I.func_180292_a(world, new Random(4), SRPCBiomes.SALTED_PLAINS, corner);
			for (BlockPos pos : BlockPos.func_177980_a(corner.func_177982_a(0, 55, 0), corner.func_177982_a(31, 90, 31))) {
				Block block = world.func_180495_p(pos).func_177230_c();
				if (block == SRPCBlocks.SALTED_LOG) logs.add(pos);
				if (block == SRPCBlocks.SALTED_ROCK) rock.add(pos);
				if (block == SRPCBlocks.SALTED_VINE && pos.func_177956_o() == 64) groundVines.add(pos);
			}
			// the tree stands on the earth, the balls sink into it, and bushes grow vines on open ground away from the tree
			assertFalse(logs.isEmpty());
			// The first log met in the scan is taken as the trunk base, and it must stand directly
			// on the earth at y 64.
			assertEquals(64, logs.get(0).func_177956_o());
			// Rock found both below and above y 64 shows the balls sit partly sunk into the earth.
			assertTrue(rock.stream().anyMatch(pos -> pos.func_177956_o() < 64) && rock.stream().anyMatch(pos -> pos.func_177956_o() > 64));
			BlockPos trunk = logs.get(0);
			// Counts ground vines lying outside the 5 by 5 square centred on the trunk (more than
			// 2 away on x or z); more than 10 must be found there.
			assertTrue(groundVines.stream().filter(pos -> Math.abs(pos.func_177958_n() - trunk.func_177958_n()) > 2 || Math.abs(pos.func_177952_p() - trunk.func_177952_p()) > 2).count() > 10);
		} finally {
			// Clears the same box that was scanned, which also removes the earth slab at y 60 to
			// 63.
			for (BlockPos pos : BlockPos.func_177980_a(corner.func_177982_a(0, 55, 0), corner.func_177982_a(31, 90, 31))) world.func_175698_g(pos);
		}
	}
}
