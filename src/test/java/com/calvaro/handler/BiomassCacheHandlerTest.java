/*
 * Checks that BiomassCacheHandler, listening on a private event bus, keeps the biomass render
 * caches when a player other than the local one logs out. The client player is swapped for one
 * named Steve while an EntityPlayerMP named Alex logs out. Finally flushes the caches and puts the
 * previous client player back.
 */
package com.calvaro.handler;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.util.biomass.BiomassManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

import org.junit.jupiter.api.Test;

class BiomassCacheHandlerTest {

	@Test
	void anotherPlayersLogoutLeavesTheRenderCaches() {
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayerSP before = mc.field_71439_g;
		EventBus clientBus = new EventBus();
		// Registering the class rather than an instance subscribes its static handler methods.
		clientBus.register(BiomassCacheHandler.class);
		// the local player's own logout is ClientStartTest's
		mc.field_71439_g = new EntityPlayerSP(TestHost.HOST.world, "Steve");
		try {
			// Filling the caches first means the check below sees actual entries, not an empty
			// collection that would pass allMatch trivially.
			BiomassManager.setCaches(TestHost.HOST.world);
			assertFalse(BiomassManager.values().isEmpty());
			clientBus.post(new PlayerEvent.PlayerLoggedOutEvent(new EntityPlayerMP(TestHost.HOST.server, TestHost.HOST.world, "Alex", new PlayerInteractionManager(TestHost.HOST.world))));
			assertTrue(BiomassManager.values().stream().allMatch(cost -> cost.getRenderCache() != null));
		} finally {
			BiomassManager.flushCaches();
			mc.field_71439_g = before;
		}
	}
}
