/*
 * Sets a 40-tick debar through the /srpcdebar command and moves the world clock by hand. At 39
 * ticks the debar has counted down to 1, and it disappears after the tick event at 40, when a new
 * debar may be added again. The data is cleared and the time restored in finally.
 */
package com.calvaro.util;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;

import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.junit.jupiter.api.Test;

class SRPCSaveDataDebarTest {

	@Test
	void aDebarLastsUntilTheWorldTickAtItsEnd() {
		WorldServer world = TestHost.HOST.world;
		SRPCSaveData data = SRPCSaveData.get(world);
		long time = world.func_72820_D();
		try {
			TestHost.run("/srpcdebar set 40");
			// While a debar runs, no other debar can be added.
			assertFalse(data.canAddDebar(world));
			world.func_72877_b(time + 39);
			MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
			assertEquals(1, data.getDebar(world));
			world.func_72877_b(time + 40);
			// At its end time the debar still holds until a tick event runs, and that event
			// removes it.
			assertTrue(data.hasDebar(world));
			MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world));
			assertFalse(data.hasDebar(world));
			assertTrue(data.canAddDebar(world));
		} finally {
			data.clearDebar();
			world.func_72877_b(time);
		}
	}
}
