/*
 * Checks that adding a saltine with the /srpcsaltine command adds one EntityAuricLightningBolt to
 * the server world, centred on the block, and that a client player's world receives a bolt at the
 * same position. For the command's duration the test installs a client proxy and a client player.
 * In finally it restores the server proxy, clears the client player and the saltines, and removes
 * the block, so later tests sharing the host see the world as it was.
 */
package com.calvaro.entity.sentinels;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.SRPCNetwork;
import com.calvaro.TestHost;
import com.calvaro.proxy.ClientProxyCalvaRo;
import com.calvaro.proxy.ISRPCotesiaProxy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;

import org.junit.jupiter.api.Test;

class EntityAuricLightningBoltTest {

	@Test
	void aNewSaltineStrikesAnAuricBoltThatClientsNearbyAreSent() {
		World world = TestHost.HOST.world;
		EntityPlayerSP clientPlayer = new EntityPlayerSP(new WorldClient(new WorldProvider()));
		ISRPCotesiaProxy serverProxy = SRPCNetwork.proxy;
		// The bolt is appended after the entities already present, so recording the count first
		// lets it be read at index before.
		int before = world.field_73007_j.size();
		BlockPos pos = TestHost.HOST.player.func_180425_c().func_177982_a(20, 0, -3);
		try {
			SRPCNetwork.proxy = new ClientProxyCalvaRo();
			Minecraft.func_71410_x().field_71439_g = clientPlayer;
			TestHost.run("/srpcsaltine add " + pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p());
			// Scheduled client tasks run before anything is asserted, so whatever the command
			// queued for the client player has reached its world when index 0 is read.
			Minecraft.func_71410_x().runScheduledTasks();
		} finally {
			SRPCNetwork.proxy = serverProxy;
			Minecraft.func_71410_x().field_71439_g = null;
			TestHost.run("/srpcsaltine clear");
			world.func_175698_g(pos);
		}
		assertEquals(before + 1, world.field_73007_j.size());
		Entity bolt = world.field_73007_j.get(before);
		assertTrue(bolt instanceof EntityAuricLightningBolt);
		// Both horizontal coordinates carry +0.5, so the bolt stands at the centre of the block: a
		// block x of 120 gives a bolt x of 120.5.
		assertEquals(pos.func_177958_n() + 0.5D, bolt.field_70165_t);
		assertEquals(pos.func_177952_p() + 0.5D, bolt.field_70161_v);
		Entity shown = clientPlayer.field_70170_p.field_73007_j.get(0);
		assertTrue(shown instanceof EntityAuricLightningBolt);
		assertEquals(bolt.func_174791_d(), shown.func_174791_d());
	}
}
