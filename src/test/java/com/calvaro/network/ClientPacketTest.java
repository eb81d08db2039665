/*
 * Sends the sync packets to Steve with the client proxy set and a recorder holding back
 * client-thread tasks. Kills, hide cooldown and bloom are checked on a client-side copy of him.
 * The timer and ante are checked in static client fields, the strange message on the overlay, and
 * the evolution phase in a static too. Nothing changes until runTasks, and then each value
 * matches. A biomass packet built with 500 and 450 still delivers those values after the server's
 * values are restored. A phase packet is dropped once the client world's dimension is -1. Proxy
 * and static fields are restored.
 */
package com.calvaro.network;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.SRPCNetwork;
import com.calvaro.TestHost;
import com.calvaro.capability.ClientThreadRecorder;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.client.gui.ParasitePlayerOverlayHandler;
import com.calvaro.proxy.ClientProxyCalvaRo;
import com.calvaro.proxy.ISRPCotesiaProxy;
import com.calvaro.util.EvolutionPhaseManager;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.SRPCSaveData;
import com.calvaro.util.SuspiciousVariables;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldProvider;

import org.junit.jupiter.api.Test;

/** Packets sent to Steve are handled on the client thread, against the client's copy of him. */
class ClientPacketTest {

	@Test
	void theClientStateFollowsTheSyncPackets() {
		EntityPlayerMP steve = TestHost.HOST.player;
		EntityPlayerSP clientSteve = new EntityPlayerSP(new WorldClient(new WorldProvider()));
		ParasitePlayer client = ParasiteInteractions.getInstance(clientSteve);
		ISRPCotesiaProxy serverProxy = SRPCNetwork.proxy;
		long timer = SRPCSaveData.timerClient;
		int ante = SRPCSaveData.anteClient;
		byte phase = SuspiciousVariables.evolutionPhase;
		// Steve's entity id goes into each per-player packet, which is applied to the client copy
		// the recorder links to him.
		int id = steve.func_145782_y();
		SRPCNetwork.proxy = new ClientProxyCalvaRo();
		try (ClientThreadRecorder recorder = new ClientThreadRecorder(clientSteve, steve)) {
			SRPCNetwork.PACKET_HANDLER.sendTo(new KillsUpdatePacket(id, 17), steve);
			SRPCNetwork.PACKET_HANDLER.sendTo(new HideCooldownUpdatePacket(id, 33), steve);
			SRPCNetwork.PACKET_HANDLER.sendTo(new BloomUpdatePacket(id, 2, false), steve);
			SRPCNetwork.PACKET_HANDLER.sendTo(new TimerUpdatePacket(1234L, 5), steve);
			SRPCNetwork.PACKET_HANDLER.sendTo(new StrangeMessagePacket("HELLO THERE", 4, 9, false), steve);
			// Setting -7 first means the later check can only pass if the packet has overwritten
			// it.
			SuspiciousVariables.evolutionPhase = -7;
			SRPCNetwork.PACKET_HANDLER.sendTo(EvolutionPhaseManager.getPacket(steve.field_70170_p, steve, null), steve);
			assertEquals(0, client.getKills(), "nothing changes before the client thread runs");
			recorder.runTasks();
			assertEquals(17, client.getKills());
			assertEquals(33, client.getHideCooldown());
			assertEquals(2, client.getBloom());
			assertEquals(1234L, SRPCSaveData.timerClient);
			assertEquals(5, SRPCSaveData.anteClient);
			assertEquals("HELLO THERE", ParasitePlayerOverlayHandler.message);
			assertEquals(EvolutionPhaseManager.get(steve.field_70170_p, steve, null).getEvolutionPhase(), SuspiciousVariables.evolutionPhase);
			List<String> unlocks = clientSteve.receivedMessages.stream().map(m -> m.func_150260_c()).collect(Collectors.toList());
			// The phase packet also sends unlock messages to the client copy; climbing must be
			// among them and hiding must not.
			assertTrue(unlocks.contains("message.calvaro.unlock.climbing"), unlocks::toString);
			assertFalse(unlocks.contains("message.calvaro.unlock.hiding"), unlocks::toString);
			// the maximum is set before the biomass, which the maximum bounds
			ParasitePlayer server = ParasiteInteractions.getInstance(steve);
			int max = server.getMaxBiomass(), biomass = server.getBiomass();
			server.setMaxBiomass(500);
			server.setBiomass(450);
			SRPCNetwork.PACKET_HANDLER.sendTo(new BiomassUpdatePacket(id, server), steve);
			// These are restored before runTasks, yet the client still ends with 500 and 450, so
			// the packet held the values when it was built.
			server.setMaxBiomass(max);
			server.setBiomass(biomass);
			// a phase for another dimension than the client's is dropped
			clientSteve.field_70170_p.field_73011_w.setDimension(-1);
			SuspiciousVariables.evolutionPhase = -7;
			SRPCNetwork.PACKET_HANDLER.sendTo(EvolutionPhaseManager.getPacket(steve.field_70170_p, steve, null), steve);
			recorder.runTasks();
			assertEquals(500, client.getMaxBiomass());
			assertEquals(450, client.getBiomass());
			assertEquals(-7, SuspiciousVariables.evolutionPhase);
		} finally {
			SRPCNetwork.proxy = serverProxy;
			SRPCSaveData.timerClient = timer;
			SRPCSaveData.anteClient = ante;
			SuspiciousVariables.evolutionPhase = phase;
			ParasitePlayerOverlayHandler.message = "";
		}
	}
}
