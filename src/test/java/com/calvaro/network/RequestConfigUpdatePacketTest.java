/*
 * Checks that a client's config request, sent through ClientProxyCalvaRo, brings back the server's
 * synced hunger value and applies it on the client. ClientThreadRecorder pairs a separate
 * client-side player with the host player and holds client tasks until runTasks. That lets the
 * test change the value between sending the request and handling the reply. SRPCConfigManager.sync
 * in finally reloads the config, so the altered minHunger does not carry over.
 */
package com.calvaro.network;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calvaro.TestHost;
import com.calvaro.capability.ClientThreadRecorder;
import com.calvaro.config.ConfigMain;
import com.calvaro.config.SRPCConfigManager;
import com.calvaro.proxy.ClientProxyCalvaRo;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import org.junit.jupiter.api.Test;

class RequestConfigUpdatePacketTest {

	@Test
	void aClientsRequestGetsTheServersSyncedValuesBack() {
		EntityPlayerMP steve = TestHost.HOST.player;
		EntityPlayerMP clientSteve = new EntityPlayerMP(TestHost.HOST.server, TestHost.HOST.world, "Steve", new PlayerInteractionManager(TestHost.HOST.world));
		SimpleNetworkWrapper.clientConnection = steve.field_71135_a;
		try (ClientThreadRecorder client = new ClientThreadRecorder(clientSteve, steve)) {
			// The value in place when the request is answered. The final assertion expects this 3
			// to replace the 11 set before runTasks.
			ConfigMain.hunger.minHunger = 3;
			new ClientProxyCalvaRo().sendPayload();
			// the client's own value until the reply is handled
			ConfigMain.hunger.minHunger = 11;
			client.runTasks();
			assertEquals(3, ConfigMain.hunger.minHunger);
		} finally {
			SimpleNetworkWrapper.clientConnection = null;
			SRPCConfigManager.sync("calvaro", Config.Type.INSTANCE);
		}
	}
}
