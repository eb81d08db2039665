/*
 * Tests the armageddon timer and the ante steps kept in SRPCSaveData, both driven by host ticks.
 * Each test first snapshots the state it changes: save data and evolution data to NBT, and the
 * player flag and config switches to locals. It writes them back in finally because every test
 * shares the world. The first test counts a timer of 2 down to its end and checks that a parasite
 * dies at the end and that one spawned later dies on its first update. The second writes ante,
 * minAnte, skip and timeSinceAnte straight into the NBT and checks when the ante advances.
 */
package com.calvaro.handler;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.config.ConfigMain;
import com.calvaro.util.EvolutionPhaseManager;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.SRPCSaveData;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityBano;
import com.dhanantry.scapeandrunparasites.world.SRPSaveData;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldServer;

import org.junit.jupiter.api.Test;

class ArmageddonEventHandlerTest {

	@Test
	void theLastTickOfTheTimerEndsTheParasitesForGood() {
		WorldServer world = TestHost.HOST.world;
		SRPCSaveData data = SRPCSaveData.get(world);
		SRPSaveData evolution = SRPSaveData.get(world);
		NBTTagCompound savedData = data.func_189551_b(new NBTTagCompound());
		NBTTagCompound savedEvolution = evolution.func_189551_b(new NBTTagCompound());
		ParasitePlayer steve = ParasiteInteractions.getInstance(TestHost.HOST.player);
		// The player's parasite flag and both config switches are saved because the test sets all
		// three.
		boolean parasite = steve.isParasite(), rpl = ConfigMain.rpl.enabled, timer = ConfigArmageddon.timer.enabled;
		EntityBano before = new EntityBano(world), after = new EntityBano(world);
		try {
			steve.setIsParasite(false);
			ConfigMain.rpl.enabled = false;
			ConfigArmageddon.timer.enabled = true;
			// With the timer at 2, the first tick leaves 1, the second leaves 0, and the end is
			// only seen on the third.
			data.setTimer(2);
			before.func_70012_b(1300.5, 65, 1300.5, 0, 0);
			before.func_110163_bv();
			world.func_72838_d(before);
			TestHost.HOST.tick();
			assertEquals(1, data.getTimer());
			assertTrue(before.func_70089_S());
			assertFalse(SRPCSaveData.isPostArmageddon(world));

			TestHost.HOST.tick();
			assertEquals(0, data.getTimer());
			// the worlds tick before the server counts the timer down, so the end comes on the next tick
			assertTrue(before.func_70089_S());
			TestHost.HOST.tick();
			assertFalse(before.func_70089_S());
			assertEquals(-2, EvolutionPhaseManager.getEvolutionPhase(world, null, null));

			// a parasite that turns up afterwards ends on its first update
			after.func_70012_b(1300.5, 65, 1300.5, 0, 0);
			after.func_110163_bv();
			world.func_72838_d(after);
			after.func_70071_h_();
			assertFalse(after.func_70089_S());
		} finally {
			data.func_76184_a(savedData);
			evolution.func_76184_a(savedEvolution);
			steve.setIsParasite(parasite);
			ConfigMain.rpl.enabled = rpl;
			ConfigArmageddon.timer.enabled = timer;
		}
	}

	@Test
	void anAnteStepComesWhenItsTimeHasPassedUnlessSkippedAndStopsAtTheMax() {
		WorldServer world = TestHost.HOST.world;
		SRPCSaveData data = SRPCSaveData.get(world);
		NBTTagCompound saved = data.func_189551_b(new NBTTagCompound());
		int delta = ConfigArmageddon.ante.anteTimeDelta;
		try {
			// Starting from a copy of the current data changes only the four keys written below
			// and keeps every other field.
			NBTTagCompound state = data.func_189551_b(new NBTTagCompound());
			// The ante is one below the max with one skip pending and timeSinceAnte at a full
			// delta, so the first tick is due a step that the skip takes instead.
			state.func_74768_a("ante", ConfigArmageddon.ante.maxAnte - 1);
			state.func_74768_a("minAnte", 2);
			state.func_74768_a("skip", 1);
			state.func_74772_a("timeSinceAnte", delta);
			data.func_76184_a(state);
			TestHost.HOST.tick();
			assertEquals(ConfigArmageddon.ante.maxAnte - 1, data.getAnte());
			// the skipped step took its time along, so the next waits a whole delta
			TestHost.HOST.tick();
			assertEquals(ConfigArmageddon.ante.maxAnte - 1, data.getAnte());
			// Putting timeSinceAnte back to a full delta makes a step due again, and this time it
			// raises the ante to maxAnte.
			state = data.func_189551_b(new NBTTagCompound());
			state.func_74772_a("timeSinceAnte", delta);
			data.func_76184_a(state);
			TestHost.HOST.tick();
			assertEquals(ConfigArmageddon.ante.maxAnte, data.getAnte());
			// The minAnte of 2 written above is replaced by maxAnte minus anteBuffer: with a max
			// of 10 and a buffer of 3 it would read 7.
			assertEquals(ConfigArmageddon.ante.maxAnte - ConfigArmageddon.ante.anteBuffer, data.getMinAnte());
			// the world ticks before the server's tick counts the time since the ante: one step left 1
			assertEquals(1, data.func_189551_b(new NBTTagCompound()).func_74763_f("timeSinceAnte"));

			// A further step that is due leaves the ante at maxAnte, so the ante never rises past
			// the max.
			state = data.func_189551_b(new NBTTagCompound());
			state.func_74772_a("timeSinceAnte", delta);
			data.func_76184_a(state);
			TestHost.HOST.tick();
			assertEquals(ConfigArmageddon.ante.maxAnte, data.getAnte());
		} finally {
			data.func_76184_a(saved);
		}
	}
}
