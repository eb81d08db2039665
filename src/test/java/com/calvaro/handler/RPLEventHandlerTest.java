/*
 * Posts one server tick and one world tick, and checks that they split the armageddon work. The
 * server tick lowers breakPause by one. The ante counter advances only on the world tick. The save
 * data, world time, ante delta and breakPause are snapshotted and restored afterwards.
 */
package com.calvaro.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calvaro.TestHost;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.util.SRPCSaveData;
import com.calvaro.util.SuspiciousVariables;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.junit.jupiter.api.Test;

class RPLEventHandlerTest {

	@Test
	void aTickRunsTheArmageddonHandlersOnce() {
		WorldServer world = TestHost.HOST.world;
		SRPCSaveData data = SRPCSaveData.get(world);
		// The save data is written into a fresh compound so the finally block can load it back.
		NBTTagCompound saved = data.func_189551_b(new NBTTagCompound());
		long time = world.func_72820_D();
		int delta = ConfigArmageddon.ante.anteTimeDelta;
		int breakPause = SuspiciousVariables.breakPause;
		try {
			ConfigArmageddon.ante.anteTimeDelta = 1;
			world.func_72877_b(0L);
			NBTTagCompound state = new NBTTagCompound();
			state.func_74772_a("timer", 1000000L);
			state.func_74772_a("timeSinceAnte", 1L);
			// With time 0, a delta of 1 and timeSinceAnte 1, the ante step is already due.
			data.func_76184_a(state);
			SuspiciousVariables.breakPause = 10;

			// The server tick counts down; the ante step, due since one tick, waits for the world tick.
			MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
			assertEquals(9, SuspiciousVariables.breakPause);
			assertEquals(0, data.getAnte());
			MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
			assertEquals(1, data.getAnte());
		} finally {
			data.func_76184_a(saved);
			world.func_72877_b(time);
			ConfigArmageddon.ante.anteTimeDelta = delta;
			SuspiciousVariables.breakPause = breakPause;
		}
	}
}
