/*
 * Posts PlayerEvent.StartTracking on the Forge event bus for various targets, then checks what the
 * client side has learned once the recorded client tasks run. ClientThreadRecorder links a client
 * player on a fresh WorldClient with the host player. Adding entities to that client world's
 * loaded list lets the handlers find them there, so the client copies are the very server objects.
 * Because of this sharing, the second test makes those objects stale after tracking, so only the
 * packets' handling can bring back the asserted values. The first test restores the host player's
 * capability fields in finally.
 */
package com.calvaro.network;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.capability.ClientThreadRecorder;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.entity.EntityCloud;
import com.calvaro.entity.IModifiedOrb;
import com.calvaro.entity.parasites.EntityLatch;
import com.calvaro.entity.parasites.EntityParasiteFactory;
import com.calvaro.util.ParasiteInteractions;
import com.dhanantry.scapeandrunparasites.entity.EntityScaryOrb;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityBano;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.Test;

/** What a client starting to watch a player, latch, cloud, factory, orb or parasite learns of it. */
class TrackPacketsTest {

	/**
	 * The Forge event bus posts synchronously, so the server handlers have queued their packets
	 * before the caller runs the recorder's tasks.
	 */
	private static void track(EntityPlayerMP watcher, net.minecraft.entity.Entity target) {
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(watcher, target));
	}

	@Test
	void aWatchedParasitePlayerAndHisLatchReachTheClient() {
		EntityPlayerMP steve = TestHost.HOST.player;
		World world = steve.field_70170_p;
		EntityPlayerSP clientSteve = new EntityPlayerSP(new WorldClient(new WorldProvider()));
		ParasitePlayer server = ParasiteInteractions.getInstance(steve), client = ParasiteInteractions.getInstance(clientSteve);
		// Saved so that finally can put back the host player's kills and headOff for other tests.
		int kills = server.getKills(), headOff = server.headOff;
		EntityLatch latch = new EntityLatch(world, steve), ownerless = new EntityLatch(world);
		// Both latches go into the client world's loaded list so the client-side handling can find
		// them there.
		clientSteve.field_70170_p.field_72996_f.add(latch);
		clientSteve.field_70170_p.field_72996_f.add(ownerless);
		try (ClientThreadRecorder recorder = new ClientThreadRecorder(clientSteve, steve)) {
			server.setIsParasite(true);
			server.setKills(12);
			server.headOff = 3;
			track(steve, steve);
			recorder.runTasks();
			// The client capability is a separate instance from the server one, so these values
			// can only arrive through the tracking packet.
			assertTrue(client.isParasite());
			assertEquals(12, client.getKills());
			assertEquals(3, client.headOff);
			// the client's latch takes the client's copy of its owner, who opens his jaw
			track(steve, latch);
			// The latch built without an owner checks that the client does not make one up.
			track(steve, ownerless);
			recorder.runTasks();
			assertSame(clientSteve, latch.getOwner());
			assertEquals(10, client.getJawOpenAnimTime());
			assertEquals(20, client.getHideCooldown());
			assertNull(ownerless.getOwner());
		} finally {
			server.setIsParasite(false);
			server.setKills(kills);
			server.headOff = headOff;
		}
	}

	@Test
	void aClientCopyOfACloudFactoryOrbOrParasiteTakesTheServersState() {
		EntityPlayerMP steve = TestHost.HOST.player;
		World world = steve.field_70170_p;
		EntityPlayerSP clientSteve = new EntityPlayerSP(new WorldClient(new WorldProvider()));
		ParasitePlayer client = ParasiteInteractions.getInstance(clientSteve);
		// The client player is made a parasite up front. The orb check at the end expects
		// client.orb to point at the orb that follows him.
		client.setIsParasite(true);
		// The 3 and 24 asserted at the end are the values passed here, and tracking must bring
		// them back after maxSize is zeroed.
		EntityCloud cloud = new EntityCloud(world, steve, 1, 3, 0, 0, 0, 24);
		cloud.calling = true;
		cloud.setTicksAlive(7);
		EntityParasiteFactory factory = new EntityParasiteFactory(world);
		factory.setBiomass(40);
		EntityScaryOrb orb = new EntityScaryOrb(world);
		((IModifiedOrb) orb).calvaro$setPlayerFollowing(steve, true);
		EntityBano bano = new EntityBano(world);
		ParasiteInteractions.setLoyal(bano, true);
		ParasiteInteractions.setSaddled(bano, true);
		// The client world must hold all four entities before tracking, or their packets would
		// have nothing to apply to.
		clientSteve.field_70170_p.field_72996_f.add(bano);
		clientSteve.field_70170_p.field_72996_f.add(cloud);
		clientSteve.field_70170_p.field_72996_f.add(factory);
		clientSteve.field_70170_p.field_72996_f.add(orb);
		try (ClientThreadRecorder recorder = new ClientThreadRecorder(clientSteve, steve)) {
			track(steve, cloud);
			track(steve, factory);
			track(steve, orb);
			track(steve, bano);
			// the client's copies are these same entities: make them stale before the packets land
			cloud.calling = false;
			cloud.setTicksAlive(0);
			cloud.maxSize = 0;
			factory.setBiomass(0);
			((IModifiedOrb) orb).calvaro$setPlayerFollowing(null, false);
			ParasiteInteractions.setLoyal(bano, false);
			ParasiteInteractions.setSaddled(bano, false);
			// Every value checked from here on was reset just above, so each assertion shows that
			// one packet reached its handler.
			recorder.runTasks();
			assertTrue(cloud.calling);
			assertEquals(7, cloud.getTicksAlive());
			assertEquals(24, cloud.getLifetime());
			assertEquals(3, cloud.maxSize);
			assertEquals(40, factory.getBiomass());
			assertSame(clientSteve, ((IModifiedOrb) orb).calvaro$getPlayerFollowing());
			assertTrue(((IModifiedOrb) orb).calvaro$isFollowing());
			assertSame(orb, client.orb);
			assertTrue(ParasiteInteractions.isLoyal(bano));
			assertTrue(ParasiteInteractions.isSaddled(bano));
			// Factory-spawned was never set, so it must stay false after the parasite's packet.
			assertFalse(ParasiteInteractions.isFactorySpawned(bano));
		}
	}
}
