/*
 * Tests how salt spreads and what it turns things into, run against the shared host world.
 * keepingData snapshots the salt world data and the evolution data as NBT and clears the saltines,
 * dendriti and SaltEventHandler cooldowns before each body runs. It then restores them, so the
 * tests do not depend on one another. The helpers build a 7×7×7 infested cube and count salted
 * face neighbours. The tests cover random ticks, SaltUtil's block and biome mapping, dendritus
 * destruction, saltine lightning and grudge kills. Each test puts back the blocks, biomes, config
 * fields and entity lists it changed.
 */
package com.calvaro.util;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.block.ISalt;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.handler.SaltEventHandler;
import com.calvaro.init.SRPCBiomes;
import com.calvaro.init.SRPCBlocks;
import com.dhanantry.scapeandrunparasites.init.SRPBlocks;
import com.dhanantry.scapeandrunparasites.util.ParasiteEventWorld;
import com.dhanantry.scapeandrunparasites.world.SRPSaveData;
import com.dhanantry.scapeandrunparasites.world.biome.BiomeParasite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import com.calvaro.biomes.BiomeSalt;

import org.junit.jupiter.api.Test;

class SaltUtilTest {

	/**
	 * Every test and helper reads and writes this one world from TestHost, so any change left
	 * behind leaks into later tests.
	 */
	private static final World WORLD = TestHost.HOST.world;

	/** Runs the body with the salt world data, the evolution data and the salt counters restored afterwards. */
	private static void keepingData(Runnable body) {
		SRPCWorldData data = SRPCWorldData.get(WORLD);
		SRPSaveData evolution = SRPSaveData.get(WORLD);
		NBTTagCompound savedData = data.func_189551_b(new NBTTagCompound()), savedEvolution = evolution.func_189551_b(new NBTTagCompound());
		try {
			// Zeroing the cooldowns first means a spread from an earlier test cannot hold this one
			// back.
			SaltEventHandler.saltBlockCooldown = 0;
			SaltEventHandler.saltDendritusCooldown = 0;
			// Clearing saltines and dendriti leaves only the ones the body adds, so range checks
			// see nothing stray.
			data.clearSaltines();
			data.clearDendriti();
			body.run();
		} finally {
			data.func_76184_a(savedData);
			evolution.func_76184_a(savedEvolution);
			// The counter goes back to zero rather than to its old value, so later tests always
			// start counting from zero.
			SaltEventHandler.saltBlockCount = 0;
			SaltEventHandler.saltBlockCooldown = 0;
			SaltEventHandler.saltDendritusCooldown = 0;
		}
	}

	/**
	 * Checks the six face neighbours, so the result runs from 0 to 6; diagonal blocks are not
	 * counted.
	 */
	private static int saltedNeighbours(BlockPos center) {
		int salted = 0;
		for (EnumFacing facing : EnumFacing.values()) if (WORLD.func_180495_p(center.func_177972_a(facing)).func_177230_c() instanceof ISalt) salted++;
		return salted;
	}

	/**
	 * Fills the 343 blocks from -3 to +3 on each axis with InfestedStain, then puts salted rock
	 * back at the centre so the centre can be ticked as the salt source.
	 */
	private static void fillInfested(BlockPos center) {
		for (BlockPos pos : BlockPos.func_177980_a(center.func_177982_a(-3, -3, -3), center.func_177982_a(3, 3, 3))) WORLD.func_175656_a(pos, SRPBlocks.InfestedStain.func_176223_P());
		WORLD.func_175656_a(center, SRPCBlocks.SALTED_ROCK.func_176223_P());
	}

	@Test
	void theServersRandomTicksSpreadASaltLayerIntoTheInfestedLayerOnItNearASaltine() {
		// a chunk near Steve, where the server's random block ticks reach
		BlockPos corner = new BlockPos(48, 64, 48);
		keepingData(() -> {
			try {
				// The saltine sits at (56, 64, 28), 20 blocks north of the patch's near edge and
				// level with it.
				SRPCWorldData.get(WORLD).addSaltine(corner.func_177982_a(8, 0, -20));
				// This builds a 16×16 layer of salted rock at y 64, with an InfestedStain block on
				// top of each at y 65.
				for (BlockPos pos : BlockPos.func_177980_a(corner, corner.func_177982_a(15, 0, 15))) {
					WORLD.func_175656_a(pos, SRPCBlocks.SALTED_ROCK.func_176223_P());
					WORLD.func_175656_a(pos.func_177984_a(), SRPBlocks.InfestedStain.func_176223_P());
				}
				int salted = 0;
				// Runs up to 400 server ticks and stops at the first tick where any block of the y
				// 65 layer has turned to salt.
				for (int tick = 0; tick < 400 && salted == 0; tick++) {
					TestHost.HOST.tick();
					for (BlockPos pos : BlockPos.func_177980_a(corner.func_177984_a(), corner.func_177982_a(15, 1, 15))) if (WORLD.func_180495_p(pos).func_177230_c() instanceof ISalt) salted++;
				}
				assertTrue(salted > 0);
			} finally {
				// This rebuilds a 22×9×22 box around the patch from y 60 to 68, picking the block
				// by height: one kind below 63, another at 63 and a third above.
				for (BlockPos pos : BlockPos.func_177980_a(corner.func_177982_a(-3, -4, -3), corner.func_177982_a(18, 4, 18)))
					WORLD.func_175656_a(pos, (pos.func_177956_o() < 63 ? Blocks.field_150346_d : pos.func_177956_o() == 63 ? Blocks.field_150349_c : Blocks.field_150350_a).func_176223_P());
			}
		});
	}

	@Test
	void aSaltBlockSaltsItsNeighboursOnlyInASaltineRangeAndPastADendritusOncePerCooldown() {
		BlockPos center = new BlockPos(-3000, 70, 3000);
		keepingData(() -> {
			try {
				SRPCWorldData data = SRPCWorldData.get(WORLD);
				fillInfested(center);
				// no saltine: salt cannot spread anywhere
				SRPCBlocks.SALTED_ROCK.func_180650_b(WORLD, center, SRPCBlocks.SALTED_ROCK.func_176223_P(), new Random(1));
				assertEquals(0, saltedNeighbours(center));
				// The saltine is 100 blocks east, which this test takes to be inside saltine
				// range, so the same tick that did nothing above now salts all six neighbours.
				data.addSaltine(center.func_177982_a(100, 0, 0));
				SRPCBlocks.SALTED_ROCK.func_180650_b(WORLD, center, SRPCBlocks.SALTED_ROCK.func_176223_P(), new Random(1));
				assertEquals(6, saltedNeighbours(center));
				// InfestedStain maps to SALTED_ROCK, as saltTakesTheKindOfTheBlockItReplaces
				// shows.
				assertEquals(SRPCBlocks.SALTED_ROCK, WORLD.func_180495_p(center.func_177984_a()).func_177230_c());
				// The counter is at least 6, not exactly 6, because the neighbour check does not
				// bound what else the tick may salt.
				assertTrue(SaltEventHandler.saltBlockCount >= 6);

				// an active dendritus lets one spread through, then holds for the cooldown
				data.setDendritus(center.func_177982_a(50, 0, 0), 1, true);
				// The cube is refilled so the neighbours are infested again before the dendritus
				// case is ticked.
				fillInfested(center);
				SRPCBlocks.SALTED_ROCK.func_180650_b(WORLD, center, SRPCBlocks.SALTED_ROCK.func_176223_P(), new Random(1));
				// keepingData zeroed saltDendritusCooldown, so this first spread past the
				// dendritus goes through.
				assertEquals(6, saltedNeighbours(center));
				fillInfested(center);
				SRPCBlocks.SALTED_ROCK.func_180650_b(WORLD, center, SRPCBlocks.SALTED_ROCK.func_176223_P(), new Random(1));
				// The cooldown set by the spread above is still running, so an identical tick
				// salts none of the six.
				assertEquals(0, saltedNeighbours(center));
			} finally {
				// Clears a 17×17×17 box, which covers the 7×7×7 cube with room to spare for
				// anything that spread out of it.
				for (BlockPos pos : BlockPos.func_177980_a(center.func_177982_a(-8, -8, -8), center.func_177982_a(8, 8, 8))) WORLD.func_175698_g(pos);
			}
		});
	}

	@Test
	void saltTakesTheKindOfTheBlockItReplaces() {
		// Each parasite block maps to its own salted kind: stain to rock, bloody ice to ice, trunk
		// to wood, bush to vine, gore to tendril.
		assertEquals(SRPCBlocks.SALTED_ROCK.func_176223_P(), SaltUtil.getOutputState(SRPBlocks.InfestedStain.func_176223_P(), true));
		assertEquals(SRPCBlocks.SALTED_ICE.func_176223_P(), SaltUtil.getOutputState(SRPBlocks.BloodyIce.func_176223_P(), true));
		assertEquals(SRPCBlocks.SALTED_WOOD.func_176223_P(), SaltUtil.getOutputState(SRPBlocks.ParasiteTrunk.func_176223_P(), true));
		assertEquals(SRPCBlocks.SALTED_VINE.func_176223_P(), SaltUtil.getOutputState(SRPBlocks.ParasiteBush.func_176223_P(), true));
		assertEquals(SRPCBlocks.SALTED_TENDRIL.func_176223_P(), SaltUtil.getOutputState(SRPBlocks.Gore.func_176223_P(), true));
		// remains only vanish when air may replace them; plain blocks and salt stay as they are
		assertEquals(Blocks.field_150350_a.func_176223_P(), SaltUtil.getOutputState(SRPBlocks.InfestRemain.func_176223_P(), true));
		IBlockState remain = SRPBlocks.InfestRemain.func_176223_P(), stone = Blocks.field_150348_b.func_176223_P(), salt = SRPCBlocks.SALTED_ROCK.func_176223_P();
		// With false, the remain comes back as the very same state and does not turn to air.
		assertSame(remain, SaltUtil.getOutputState(remain, false));
		assertSame(stone, SaltUtil.getOutputState(stone, true));
		assertSame(salt, SaltUtil.getOutputState(salt, true));
		// A saltine cannot be planted on plain stone but can be planted on infested stain.
		assertTrue(SaltUtil.cannotPlantSaltine(stone));
		assertFalse(SaltUtil.cannotPlantSaltine(SRPBlocks.InfestedStain.func_176223_P()));
	}

	@Test
	void saltInAParasiteBiomeMakesSaltedPlainsAndTheirVines() {
		BlockPos center = new BlockPos(-3000, 70, 3208);
		// This is the chunk's live biome array, and it is cloned so the finally block can copy the
		// old bytes back into that same array.
		byte[] biomes = WORLD.func_175726_f(center).func_76605_m();
		byte[] saved = biomes.clone();
		keepingData(() -> {
			try {
				// Turns an 11×6 set of columns into parasite biome: x from -5 to +5 and z from 0
				// to +5 around the centre.
				for (BlockPos pos : BlockPos.func_177980_a(center.func_177982_a(-5, 0, 0), center.func_177982_a(5, 0, 5))) ParasiteEventWorld.positionToParasiteBiome(WORLD, pos);
				WORLD.func_175656_a(center, SRPBlocks.Gore.func_176223_P());
				// Salting the gore returns false here, while the block still becomes a salted
				// vine.
				assertFalse(SaltUtil.salinate(WORLD, WORLD.func_180495_p(center), SRPBlocks.Gore, center, new Random(2), false));
				assertEquals(SRPCBlocks.SALTED_VINE, WORLD.func_180495_p(center).func_177230_c());
				// only the parasite columns within 4 blocks change
				assertSame(SRPCBiomes.SALTED_PLAINS, WORLD.func_180494_b(center.func_177982_a(-4, 0, 1)));
				// The column 5 blocks east is outside the 4-block reach and stays a parasite
				// biome.
				assertTrue(WORLD.func_180494_b(center.func_177982_a(5, 0, 0)) instanceof BiomeParasite);
				// The column at z -1 was never made parasite, so it does not become salt biome
				// either.
				assertFalse(WORLD.func_180494_b(center.func_177982_a(0, 0, -1)) instanceof BiomeSalt);
				// the change back reaches only the given range
				SaltUtil.changeFromSaltBiome(WORLD, center, 2);
				// With range 2, the column at (+2, +2) changes back, while the one at +3 east
				// keeps salted plains.
				assertFalse(WORLD.func_180494_b(center.func_177982_a(2, 0, 2)) instanceof BiomeSalt);
				assertSame(SRPCBiomes.SALTED_PLAINS, WORLD.func_180494_b(center.func_177982_a(3, 0, 0)));
			} finally {
				System.arraycopy(saved, 0, biomes, 0, saved.length);
				WORLD.func_175698_g(center);
			}
		});
	}

	@Test
	void saltDestroysARootedDendritusAndItsRecord() {
		BlockPos pos = new BlockPos(-3100, 70, 3000);
		EntityPlayerMP steve = TestHost.HOST.player;
		ParasitePlayer parasite = ParasiteInteractions.getInstance(steve);
		// The parasite flag and the dimension belong to the shared player, so both are saved here
		// and put back in finally.
		boolean wasParasite = parasite.isParasite();
		int dimension = steve.field_71093_bK;
		keepingData(() -> {
			try {
				SRPCWorldData data = SRPCWorldData.get(WORLD);
				WORLD.func_175656_a(pos, SRPCBlocks.DENDRITUS.func_176203_a(2));
				data.setDendritus(pos, 2, true);
				// a parasite player in the nether is not told
				parasite.setIsParasite(true);
				// Dimension -1 together with the parasite flag is the case in which the player
				// must get no message.
				steve.field_71093_bK = -1;
				// The message count is taken before salinate, so any message sent by it would
				// raise the count.
				int told = steve.receivedMessages.size();
				// Salting the dendritus block returns true, replaces it with salt, and removes its
				// record so the dendritus count drops to 0.
				assertTrue(SaltUtil.salinate(WORLD, WORLD.func_180495_p(pos), SRPCBlocks.DENDRITUS, pos, new Random(3), false));
				assertTrue(WORLD.func_180495_p(pos).func_177230_c() instanceof ISalt);
				assertEquals(0, data.getNumDendritus());
				assertEquals(told, steve.receivedMessages.size());
			} finally {
				parasite.setIsParasite(wasParasite);
				steve.field_71093_bK = dimension;
				WORLD.func_175698_g(pos);
			}
		});
	}

	@Test
	void saltThatRaisesASaltineStrikesTheNearestGraduateSaltineWithinFiveHundredBlocks() {
		// The graduate saltine stands 225 blocks east, well inside the 500-block reach named by
		// the test.
		BlockPos pos = new BlockPos(-3200, 70, 3000), graduate = pos.func_177982_a(225, 0, 0);
		double chance = ConfigArmageddon.salt.saltineFeatureChance;
		List<Entity> weather = new ArrayList<>(WORLD.field_73007_j);
		keepingData(() -> {
			try {
				// A chance of 1 makes the salinate below always raise a saltine.
				ConfigArmageddon.salt.saltineFeatureChance = 1;
				// Moving the evolution phase to phaseForSaltines puts the world in the phase where
				// saltines can form.
				SRPSaveData.get(WORLD).setEvolutionPhase(0, (byte) ConfigArmageddon.salt.phaseForSaltines, true, WORLD, false);
				SRPCWorldData.get(WORLD).addSaltine(graduate);
				WORLD.func_175656_a(pos, SRPBlocks.InfestedStain.func_176223_P());
				// The weather list is emptied so that only the bolts from this salinate are
				// counted; its old contents are restored in finally.
				WORLD.field_73007_j.clear();
				assertTrue(SaltUtil.salinate(WORLD, WORLD.func_180495_p(pos), SRPBlocks.InfestedStain, pos, new Random(4)));
				assertSame(SRPCBlocks.SALTINE, WORLD.func_180495_p(pos.func_177984_a()).func_177230_c());
				// Exactly two bolts are expected, each at a block centre (x + 0.5): the graduate
				// saltine is struck first, then the new saltine's spot.
				assertEquals(Arrays.asList(graduate.func_177958_n() + 0.5, pos.func_177958_n() + 0.5), WORLD.field_73007_j.stream().map(bolt -> bolt.field_70165_t).collect(Collectors.toList()));
			} finally {
				ConfigArmageddon.salt.saltineFeatureChance = chance;
				WORLD.field_73007_j.clear();
				WORLD.field_73007_j.addAll(weather);
				WORLD.func_175698_g(pos);
				WORLD.func_175698_g(pos.func_177984_a());
			}
		});
	}

	@Test
	void saltLossesInTheEvolutionCooldownAreSavedAsGrudgeKillsAndTakenAfterIt() {
		boolean grudge = ConfigArmageddon.salt.grudge;
		keepingData(() -> {
			SRPCWorldData data = SRPCWorldData.get(WORLD);
			EvolutionPhaseData phase = EvolutionPhaseManager.get(WORLD, null, null);
			try {
				ConfigArmageddon.salt.grudge = true;
				// A cooldown of 100 means the evolution cooldown is running when the points are
				// lost.
				phase.setCooldown(100);
				// func_76186_a(false) is called first, so TestHost.dirty afterwards reflects only
				// what subtractPoints did.
				data.func_76186_a(false);
				// 30 points lost during the cooldown are stored as 30 grudge kills.
				SaltUtil.subtractPoints(WORLD, new BlockPos(-3000, 70, 3000), 30);
				assertEquals(30, data.getGrudgeKills());
				assertTrue(TestHost.dirty(data));
				phase.setCooldown(0);
				data.func_76186_a(false);
				// With the cooldown at 0, one world tick start takes the stored kills, which drops
				// the count back to 0.
				MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, WORLD));
				assertEquals(0, data.getGrudgeKills());
				assertTrue(TestHost.dirty(data));
			} finally {
				ConfigArmageddon.salt.grudge = grudge;
			}
		});
	}
}
