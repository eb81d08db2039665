/*
 * Tests SRPCSaveData's ante reaction by setting the world time, posting a WorldTickEvent END on
 * the Forge bus through tickAt, and reading the ante back. The save data is seeded with ante 1,
 * minAnte 0, skip 0 and timeSinceAnte 0, and SRP's phase for dimension 0 is set to 5. Ticks at
 * 2002, 4001 with dimension 0 blacklisted, 6001 and 8001 make up the trace the assertions follow.
 * Both save data objects, the world time and the blacklist are restored afterwards.
 */
package com.calvaro.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calvaro.TestHost;
import com.calvaro.config.ConfigArmageddon;
import com.dhanantry.scapeandrunparasites.world.SRPSaveData;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.junit.jupiter.api.Test;

class SRPCSaveDataAnteReactionTest {

	@Test
	void everyTwoThousandTicksTheAnteRisesToTheReactionOfTheHighestPhaseOutsideTheBlacklist() {
		WorldServer world = TestHost.HOST.world;
		SRPCSaveData data = SRPCSaveData.get(world);
		SRPSaveData evolution = SRPSaveData.get(world);
		NBTTagCompound saved = data.func_189551_b(new NBTTagCompound());
		NBTTagCompound savedEvolution = evolution.func_189551_b(new NBTTagCompound());
		long time = world.func_72820_D();
		String[] blacklist = ConfigArmageddon.ante.reactionDimBlacklist;
		try {
			// Editing a full snapshot changes only these four keys and keeps the rest of the state
			// as it was.
			NBTTagCompound state = data.func_189551_b(new NBTTagCompound());
			state.func_74768_a("ante", 1);
			state.func_74768_a("minAnte", 0);
			state.func_74768_a("skip", 0);
			state.func_74772_a("timeSinceAnte", 0);
			data.func_76184_a(state);
			// phase 5 reacts with ante 4 ("5;4")
			evolution.setEvolutionPhase(0, (byte) 5, true, world, false);
			assertEquals(1, tickAt(world, 2002));
			// Blacklisting dimension "0" removes the only phase, so the tick at 4001 leaves the
			// ante at 1.
			ConfigArmageddon.ante.reactionDimBlacklist = new String[] {"0"};
			assertEquals(1, tickAt(world, 4001));
			ConfigArmageddon.ante.reactionDimBlacklist = new String[0];
			// With the blacklist cleared, the phase 5 reaction lifts the ante from 1 to 4.
			assertEquals(4, tickAt(world, 6001));
			// the reaction replaces the next due step
			assertEquals(1, data.func_189551_b(new NBTTagCompound()).func_74762_e("skip"));
			// and never lowers the ante
			data.setAnte(7);
			// With the ante raised to 7 by hand, the phase 5 reaction of 4 leaves it at 7.
			assertEquals(7, tickAt(world, 8001));
		} finally {
			ConfigArmageddon.ante.reactionDimBlacklist = blacklist;
			world.func_72877_b(time);
			data.func_76184_a(saved);
			evolution.func_76184_a(savedEvolution);
		}
	}

	/**
	 * Sets the time, fires one end-of-tick world event and reads the ante from SRPCSaveData.get.
	 */
	private static int tickAt(WorldServer world, long time) {
		world.func_72877_b(time);
		MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
		return SRPCSaveData.get(world).getAnte();
	}
}
