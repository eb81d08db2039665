/*
 * Checks that the fear random values drawn on the server reach the client copy. A second
 * EntityPlayerMP named Steve receives the tasks that ClientThreadRecorder captures from the real
 * player. A login event sends the whole array, then each of five draws must advance the server
 * index and refill the used slot. The client must match the server after every batch of tasks.
 */
package com.calvaro.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.calvaro.TestHost;
import com.calvaro.capability.ClientThreadRecorder;
import com.calvaro.entity.IFearRandom;

import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent;
import org.junit.jupiter.api.Test;

class SyncedRandomTest {

	@Test
	void theClientGetsTheFearValuesAtLoginAndAfterEachServerDraw() {
		EntityPlayerMP steve = TestHost.HOST.player;
		EntityPlayerMP clientSteve = new EntityPlayerMP(TestHost.HOST.server, TestHost.HOST.world, "Steve", new PlayerInteractionManager(TestHost.HOST.world));
		SyncedRandom server = ((IFearRandom) steve).calvaro$getFearRNG();
		SyncedRandom client = ((IFearRandom) clientSteve).calvaro$getFearRNG();
		// The two players start with different values; otherwise the equality checks below would
		// prove nothing.
		assertFalse(Arrays.equals(server.get(), client.get()));
		try (ClientThreadRecorder recorder = new ClientThreadRecorder(clientSteve, steve)) {
			// the login sends the whole state, the fear values with it
			MinecraftForge.EVENT_BUS.post(new PlayerLoggedInEvent(steve));
			recorder.runTasks();
			assertArrayEquals(server.get(), client.get());
			for (int i = 0; i < 5; i++) {
				double[] before = server.get().clone();
				int index = server.getIndex();
				// get(steve) returns the value at the current index and draws it.
				assertEquals(before[index], server.get(steve));
				// The index wraps over five slots, for example from 4 to (4 + 1) % 5 = 0.
				assertEquals((index + 1) % 5, server.getIndex());
				// The slot just used holds a new value after the draw, so the same value is not
				// given twice.
				assertFalse(before[index] == server.get(index));
				// Both the index and the array must reach the client after each draw, not only at
				// login.
				recorder.runTasks();
				assertEquals(server.getIndex(), client.getIndex());
				assertArrayEquals(server.get(), client.get());
			}
		}
	}
}
