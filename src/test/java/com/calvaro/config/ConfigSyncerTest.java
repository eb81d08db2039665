/*
 * Checks that a login sends the server's synced config values to that player's client. setValues
 * writes both sides: first the server values, then a different set as the client's own.
 * ClientThreadRecorder holds the client tasks until runTasks, so the client values are in place
 * when the login message is applied. Afterwards minHunger, the moon phase and the bloom points
 * carry the server values, while biomeHeal and verbose logging keep the client's.
 */
package com.calvaro.config;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calvaro.TestHost;
import com.calvaro.capability.ClientThreadRecorder;
import com.calvaro.util.MoonPhase;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent;

import org.junit.jupiter.api.Test;

class ConfigSyncerTest {

	/** Sets the server's values, or in the client's place its own ones. */
	private static void setValues(int minHunger, MoonPhase moonPhase, int[] ptsBloom, double biomeHeal, boolean verbose) {
		ConfigMain.hunger.minHunger = minHunger;
		ConfigMain.items.trustworthyNote.moonPhase = moonPhase;
		ConfigMain.bloom.ptsBloom = ptsBloom;
		ConfigMain.biomeHeal = biomeHeal;
		ConfigMain.logging.verboseConfigLogging = verbose;
	}

	@Test
	void aLoginSendsTheSyncedValuesToThePlayersClientAndNoOthers() {
		EntityPlayerMP steve = TestHost.HOST.player;
		// A second player with the same name plays the client side; the recorder gets it together
		// with the server player.
		EntityPlayerMP clientSteve = new EntityPlayerMP(TestHost.HOST.server, TestHost.HOST.world, "Steve", new PlayerInteractionManager(TestHost.HOST.world));
		try (ClientThreadRecorder client = new ClientThreadRecorder(clientSteve, steve)) {
			setValues(4, MoonPhase.NEW_MOON, new int[] {7, 8}, 2.5, false);
			MinecraftForge.EVENT_BUS.post(new PlayerLoggedInEvent(steve));
			// These overwrite the fields before the queued client tasks run, so any field that
			// ends up with the first set's value was carried by the login message.
			setValues(10, MoonPhase.ALL, new int[] {50}, 1.0, true);
			client.runTasks();
			assertEquals(4, ConfigMain.hunger.minHunger);
			assertEquals(MoonPhase.NEW_MOON, ConfigMain.items.trustworthyNote.moonPhase);
			assertArrayEquals(new int[] {7, 8}, ConfigMain.bloom.ptsBloom);
			// 1.0 and true are the client's own values: these two fields are not carried over.
			assertEquals(1.0, ConfigMain.biomeHeal);
			assertEquals(true, ConfigMain.logging.verboseConfigLogging);
		} finally {
			// Resyncing from the configuration restores all five fields for later tests.
			SRPCConfigManager.sync("calvaro", Config.Type.INSTANCE);
		}
	}
}
