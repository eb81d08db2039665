/*
 * Sends SRPCKeyPressedPacket through the mod's network wrapper and checks how the server answers
 * each key code. Code 3 opens the booster container and 5 leaps. Code 0 toggles hiding, and 1
 * throws, retracts, stores or releases through a latch. Code 4 summons a flam for biomass.
 * @BeforeEach routes the packets to the host player's connection. @AfterEach undoes his parasite
 * state, latch, open container and motion, since every test shares him.
 */
package com.calvaro.handler;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.SRPCNetwork;
import com.calvaro.TestHost;
import com.calvaro.capability.ClientThreadRecorder;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.entity.parasites.EntityLatch;
import com.calvaro.config.ConfigMain;
import com.calvaro.inventory.ContainerBooster;
import com.calvaro.network.SRPCKeyPressedPacket;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.biomass.BiomassManager;
import com.dhanantry.scapeandrunparasites.entity.monster.inborn.EntityMudo;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PressHandlerTest {

	private final EntityPlayerMP player = TestHost.HOST.player;
	private final ParasitePlayer parasite = ParasiteInteractions.getInstance(player);

	@BeforeEach
	void connect() {
		// Routes sendToServer through the host player's connection so his server handler receives
		// each key packet.
		SimpleNetworkWrapper.clientConnection = player.field_71135_a;
	}

	@AfterEach
	void reset() {
		SimpleNetworkWrapper.clientConnection = null;
		parasite.setIsParasite(false);
		parasite.setHideCooldown(0);
		parasite.setIsHiding(false);
		// A thrown latch is removed from the world's entity list so it does not outlive the test.
		if (parasite.latch != null) player.field_70170_p.field_72996_f.remove(parasite.latch);
		parasite.latch = null;
		player.field_71070_bA = null;
		player.field_70159_w = player.field_70181_x = player.field_70179_y = 0;
	}

	@Test
	void theMalleabilityKeyOpensTheBoosterForParasitesOnly() {
		player.field_71070_bA = null;
		// Key 3 while human opens nothing.
		SRPCNetwork.PACKET_HANDLER.sendToServer(new SRPCKeyPressedPacket(3, 0));
		assertNull(player.field_71070_bA);
		parasite.setIsParasite(true);
		SRPCNetwork.PACKET_HANDLER.sendToServer(new SRPCKeyPressedPacket(3, 0));
		assertTrue(player.field_71070_bA instanceof ContainerBooster);
	}

	@Test
	void aLeapThrowsThePlayerFourTimesItsLookAfterAJump() {
		parasite.setIsParasite(true);
		parasite.setBloom(3);
		parasite.setHideCooldown(0);
		player.field_70177_z = 0;
		player.field_70125_A = 0;
		// Zero yaw and pitch point the look straight along +z, and standing on the ground allows
		// the jump.
		player.field_70122_E = true;
		SRPCNetwork.PACKET_HANDLER.sendToServer(new SRPCKeyPressedPacket(5, 0));
		assertEquals(0, player.field_70159_w, 1e-6);
		assertEquals(0.42, player.field_70181_x, 1e-6);
		// The result is a jump of 0.42 upward and 4 × the unit look along z, with no sideways
		// motion.
		assertEquals(4, player.field_70179_y, 1e-6);
	}

	@Test
	void theHideKeyTogglesHidingOncePerCooldown() {
		// The hide key does nothing while the player is human.
		SRPCNetwork.PACKET_HANDLER.sendToServer(new SRPCKeyPressedPacket(0, 0));
		assertFalse(parasite.isHiding());
		parasite.setIsParasite(true);
		EntityPlayerMP clientPlayer = new EntityPlayerMP(TestHost.HOST.server, TestHost.HOST.world, "Steve", new PlayerInteractionManager(TestHost.HOST.world));
		ParasitePlayer client = ParasiteInteractions.getInstance(clientPlayer);
		// The second player's capability receives the client-bound tasks recorded here, which
		// shows what the client is told.
		try (ClientThreadRecorder recorder = new ClientThreadRecorder(clientPlayer, player)) {
			SRPCNetwork.PACKET_HANDLER.sendToServer(new SRPCKeyPressedPacket(0, 0));
			recorder.runTasks();
		}
		assertTrue(parasite.isHiding());
		assertEquals(20, parasite.getHideCooldown());
		// the client is told too
		assertTrue(client.isHiding());
		assertEquals(20, client.getHideCooldown());
		// Pressed again during the 20-tick cooldown, the key does not toggle.
		SRPCNetwork.PACKET_HANDLER.sendToServer(new SRPCKeyPressedPacket(0, 0));
		assertTrue(parasite.isHiding());
		// Twenty capability ticks use up the cooldown, so the next press un-hides.
		for (int i = 0; i < 20; i++) parasite.tick(player);
		SRPCNetwork.PACKET_HANDLER.sendToServer(new SRPCKeyPressedPacket(0, 0));
		assertFalse(parasite.isHiding());
	}

	@Test
	void theLatchKeyThrowsALatchFromBloomOneAndThenRetractsIt() {
		parasite.setIsParasite(true);
		parasite.setBloom(0);
		SRPCNetwork.PACKET_HANDLER.sendToServer(new SRPCKeyPressedPacket(1, 0));
		// At bloom 0 the key throws no latch.
		assertNull(parasite.latch);
		parasite.setBloom(1);
		parasite.setIsHiding(true);
		player.field_70177_z = 0;
		player.field_70125_A = 0;
		SRPCNetwork.PACKET_HANDLER.sendToServer(new SRPCKeyPressedPacket(1, 0));
		EntityLatch latch = parasite.latch;
		assertNotNull(latch);
		assertTrue(player.field_70170_p.field_72996_f.contains(latch));
		assertSame(player, latch.getOwner());
		// With yaw 0 the latch leaves at 1.75 along z; throwing also ends hiding.
		assertEquals(1.75, latch.field_70179_y, 1e-6);
		assertFalse(parasite.isHiding());
		assertFalse(latch.isRetracting());
		// Cleared before each further press so a cooldown left by the previous press cannot block
		// it.
		parasite.setHideCooldown(0);
		SRPCNetwork.PACKET_HANDLER.sendToServer(new SRPCKeyPressedPacket(1, 0));
		assertTrue(latch.isRetracting());
		// Back at its owner the latch is gone, and the key throws a new one.
		latch.func_70071_h_();
		assertTrue(latch.field_70128_L);
		parasite.setHideCooldown(0);
		SRPCNetwork.PACKET_HANDLER.sendToServer(new SRPCKeyPressedPacket(1, 0));
		assertNotSame(latch, parasite.latch);
		assertNotNull(parasite.latch);
	}

	@Test
	void aSneakingRetractStoresTheLatchedParasiteFromItsTierAndASneakingThrowReleasesIt() {
		// Replaces the cost list with a single mudo entry; the finally block reloads the
		// configured list.
		BiomassManager.fillBioCostList(new String[] {"srparasites:mudo | 2 | 10"}, false);
		EntityMudo mudo = new EntityMudo(player.field_70170_p);
		mudo.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v);
		player.field_70170_p.func_72838_d(mudo);
		parasite.setIsParasite(true);
		parasite.setBloom(1);
		try {
			SRPCNetwork.PACKET_HANDLER.sendToServer(new SRPCKeyPressedPacket(1, 0));
			EntityLatch latch = parasite.latch;
			player.func_70095_a(true);
			// With sneaking on and the mudo latched, a retract at bloom 1 stores nothing, while at
			// bloom 2 it stores the mudo and kills it.
			for (int bloom = 1; bloom <= 2; bloom++) {
				parasite.setBloom(bloom);
				latch.setVictim(mudo);
				parasite.setHideCooldown(0);
				SRPCNetwork.PACKET_HANDLER.sendToServer(new SRPCKeyPressedPacket(1, 0));
				assertEquals(bloom == 2, parasite.hasStored());
				assertEquals(bloom == 2, mudo.field_70128_L);
			}
			// The latch is taken out by hand so the next press throws instead of retracting.
			player.field_70170_p.field_72996_f.remove(latch);
			parasite.latch = null;
			parasite.setHideCooldown(0);
			// A sneaking throw releases the stored mudo into the world as the new latch's victim.
			SRPCNetwork.PACKET_HANDLER.sendToServer(new SRPCKeyPressedPacket(1, 0));
			assertFalse(parasite.hasStored());
			assertTrue(parasite.latch.getVictim() instanceof EntityMudo);
			assertTrue(player.field_70170_p.field_72996_f.contains(parasite.latch.getVictim()));
		} finally {
			player.func_70095_a(false);
			parasite.setStoredNBT(null);
			player.field_70170_p.field_72996_f.removeIf(entity -> entity instanceof EntityMudo || entity instanceof EntityLatch);
			BiomassManager.fillBioCostList(ConfigMain.biomass.costSettings, false);
		}
	}

	@Test
	void theSuccorKeyChargesTheFlamCostForAFlam() {
		int cost = ConfigMain.bloom.flamCost;
		parasite.setIsParasite(true);
		parasite.setBloom(ConfigMain.bloom.flamBloom);
		parasite.setMaxBiomass(100);
		parasite.setBiomass(2);
		// A cost of 3 with 2 biomass fails; with 5 it succeeds and leaves 2.
		ConfigMain.bloom.flamCost = 3;
		try {
			SRPCNetwork.PACKET_HANDLER.sendToServer(new SRPCKeyPressedPacket(4, 0));
			assertNull(parasite.succor);
			// Compares the text of the player's most recent message, which carries the cost as its
			// argument.
			assertEquals("message.calvaro.succor.notenough [3]", player.receivedMessages.get(player.receivedMessages.size() - 1).func_150260_c());
			parasite.setBiomass(5);
			SRPCNetwork.PACKET_HANDLER.sendToServer(new SRPCKeyPressedPacket(4, 0));
			assertNotNull(parasite.succor);
			assertEquals(2, parasite.getBiomass());
		} finally {
			ConfigMain.bloom.flamCost = cost;
			if (parasite.succor != null) player.field_70170_p.field_72996_f.remove(parasite.succor);
			parasite.succor = null;
			parasite.setBloom(0);
			parasite.setBiomass(0);
		}
	}
}
