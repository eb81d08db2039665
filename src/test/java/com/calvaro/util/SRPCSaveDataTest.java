/*
 * Seeds SRPCSaveData with two wells at health 100, a timer, and a last-drain time equal to
 * wellDrainTimeDelta, and sets the clock 2000 ticks past wellGrace. Dimension 0 starts with fifty
 * kills in otherwise empty evolution data, and one world tick is posted. With phaseZero at 10,
 * each well takes 10 kills, leaving 30. rpl is switched off for the test, and the save data, the
 * time and the config are put back in finally.
 */
package com.calvaro.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calvaro.TestHost;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.config.ConfigMain;
import com.dhanantry.scapeandrunparasites.world.SRPSaveData;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.junit.jupiter.api.Test;

class SRPCSaveDataTest {

	@Test
	void aWellDrainTakesThePhaseLossOncePerWell() {
		WorldServer world = TestHost.HOST.world;
		SRPCSaveData data = SRPCSaveData.get(world);
		SRPSaveData evolution = SRPSaveData.get(world);
		NBTTagCompound savedData = data.func_189551_b(new NBTTagCompound());
		NBTTagCompound savedEvolution = evolution.func_189551_b(new NBTTagCompound());
		long time = world.func_72820_D();
		int phaseZero = ConfigArmageddon.well.phaseZero;
		boolean rpl = ConfigMain.rpl.enabled;
		try {
			ConfigArmageddon.well.phaseZero = 10;
			ConfigMain.rpl.enabled = false;
			world.func_72877_b(ConfigArmageddon.well.wellGrace + 2000L);
			NBTTagCompound state = new NBTTagCompound();
			state.func_74772_a("timer", 1000000L);
			// The last drain sits one full delta back and the clock is well past the grace period,
			// so the drain falls due on the first tick.
			state.func_74772_a("timeSinceWellDrain", ConfigArmageddon.well.wellDrainTimeDelta);
			NBTTagList wells = new NBTTagList();
			for (int x : new int[] {100, 200}) {
				NBTTagCompound well = new NBTTagCompound();
				well.func_74768_a("x", x);
				well.func_74768_a("health", 100);
				wells.func_74742_a(well);
			}
			state.func_74782_a("wells", wells);
			data.func_76184_a(state);
			// Evolution data starts from an empty compound, so only the 50 kills set next are
			// present.
			evolution.func_76184_a(new NBTTagCompound());
			evolution.setTotalKills(0, 50, false, world, true);

			// Phase 0 loses 10 per well: 50 - 2 * 10.
			MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
			assertEquals(30, evolution.getTotalKills(0));
		} finally {
			data.func_76184_a(savedData);
			evolution.func_76184_a(savedEvolution);
			world.func_72877_b(time);
			ConfigArmageddon.well.phaseZero = phaseZero;
			ConfigMain.rpl.enabled = rpl;
		}
	}
}
