package com.calvaro.handler;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.SRPCNetwork;
import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.inventory.ContainerBooster;
import com.calvaro.network.SRPCKeyPressedPacket;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PressHandlerTest {

	private final EntityPlayerMP player = TestHost.HOST.player;
	private final ParasitePlayer parasite = ParasiteInteractions.getInstance(player);

	@BeforeEach
	void connect() {
		SimpleNetworkWrapper.clientConnection = player.field_71135_a;
	}

	@AfterEach
	void reset() {
		SimpleNetworkWrapper.clientConnection = null;
		parasite.setIsParasite(false);
		parasite.setHideCooldown(0);
		player.field_71070_bA = null;
		player.field_70159_w = player.field_70181_x = player.field_70179_y = 0;
	}

	@Test
	void theMalleabilityKeyOpensTheBoosterForParasitesOnly() {
		player.field_71070_bA = null;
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
		player.field_70122_E = true;
		SRPCNetwork.PACKET_HANDLER.sendToServer(new SRPCKeyPressedPacket(5, 0));
		assertEquals(0, player.field_70159_w, 1e-6);
		assertEquals(0.42, player.field_70181_x, 1e-6);
		assertEquals(4, player.field_70179_y, 1e-6);
	}
}
