/*
 * Runs a saltine's random tick against lowered config: phase and player requirement 0 and
 * graduation chance 1.0, so the outcome does not wait on progress or chance. A saltine on salt
 * graduates to ACTIVE 1 and is counted once, a second one within reach stays dormant and
 * uncounted, and one on stone becomes air. Breaking the graduated saltine drops the count to 0.
 * The configs, both saved data objects and the blocks are put back in finally.
 */
package com.calvaro.block;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.handler.SaltEventHandler;
import com.calvaro.init.SRPCBlocks;
import com.calvaro.util.SRPCWorldData;
import com.dhanantry.scapeandrunparasites.world.SRPSaveData;

import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class BlockSaltineTest {

	@Test
	void aDormantSaltineAmongSaltGraduatesOnceAndCrumblesWhereItCannotRoot() {
		World world = TestHost.HOST.world;
		SRPCWorldData data = SRPCWorldData.get(world);
		SRPSaveData evolution = SRPSaveData.get(world);
		NBTTagCompound saved = data.func_189551_b(new NBTTagCompound()), savedEvolution = evolution.func_189551_b(new NBTTagCompound());
		int phase = ConfigArmageddon.salt.phaseForSaltines, players = ConfigArmageddon.salt.saltinePlayerReq;
		double chance = ConfigArmageddon.salt.graduationChance;
		BlockPos pos = new BlockPos(-3500, 71, 3000), near = pos.func_177982_a(20, 0, 0), bare = pos.func_177982_a(0, 0, 20);
		try {
			ConfigArmageddon.salt.phaseForSaltines = 0;
			ConfigArmageddon.salt.saltinePlayerReq = 0;
			ConfigArmageddon.salt.graduationChance = 1.0;
			data.clearSaltines();
			// The floor lies one block below pos and near, from x -3503 to -3477 and z 2997 to
			// 3003, so bare at z 3020 is off it.
			for (BlockPos floor : BlockPos.func_177980_a(pos.func_177982_a(-3, -1, -3), near.func_177982_a(3, -1, 3))) world.func_175656_a(floor, SRPCBlocks.SALTED_ROCK.func_176223_P());
			world.func_175656_a(pos, SRPCBlocks.SALTINE.func_176223_P());
			SRPCBlocks.SALTINE.func_180650_b(world, pos, world.func_180495_p(pos), new Random(5));
			assertEquals(1, world.func_180495_p(pos).func_177229_b(BlockSaltine.ACTIVE).intValue());
			assertEquals(1, data.getNumSaltines());

			// a second saltine inside the first one's reach stays dormant and unrecorded
			world.func_175656_a(near, SRPCBlocks.SALTINE.func_176223_P());
			SRPCBlocks.SALTINE.func_180650_b(world, near, world.func_180495_p(near), new Random(7));
			// The check compares against the metadata 1 state, so any other state passes.
			assertNotEquals(SRPCBlocks.SALTINE.func_176203_a(1), world.func_180495_p(near));
			assertEquals(1, data.getNumSaltines());

			// on ground salt cannot take, a dormant saltine crumbles
			world.func_175656_a(bare.func_177977_b(), Blocks.field_150348_b.func_176223_P());
			world.func_175656_a(bare, SRPCBlocks.SALTINE.func_176223_P());
			SRPCBlocks.SALTINE.func_180650_b(world, bare, world.func_180495_p(bare), new Random(7));
			assertEquals(Blocks.field_150350_a, world.func_180495_p(bare).func_177230_c());

			// breaking the graduated saltine drops its record
			SRPCBlocks.SALTINE.removedByPlayer(world.func_180495_p(pos), world, pos, TestHost.HOST.player, false);
			assertEquals(0, data.getNumSaltines());
		} finally {
			ConfigArmageddon.salt.phaseForSaltines = phase;
			ConfigArmageddon.salt.saltinePlayerReq = players;
			ConfigArmageddon.salt.graduationChance = chance;
			data.func_76184_a(saved);
			evolution.func_76184_a(savedEvolution);
			// The count is set to 0 rather than to a saved value.
			SaltEventHandler.saltBlockCount = 0;
			// Running from pos minus 8 to near plus 8, 8 and 28, this box takes in the floor, all
			// three saltines and the stone under bare.
			for (BlockPos clear : BlockPos.func_177980_a(pos.func_177982_a(-8, -8, -8), near.func_177982_a(8, 8, 28))) world.func_175698_g(clear);
		}
	}
}
