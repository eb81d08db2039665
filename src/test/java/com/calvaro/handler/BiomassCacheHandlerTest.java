package com.calvaro.handler;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.util.biomass.BioCost;
import com.calvaro.util.biomass.BiomassManager;

import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityBano;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.jupiter.api.Test;

class BiomassCacheHandlerTest {

	@Test
	void onlyTheLocalPlayersLogoutFlushesTheRenderCaches() {
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayerSP before = mc.field_71439_g;
		EventBus clientBus = new EventBus();
		clientBus.register(BiomassCacheHandler.class);
		// the client's player is the same player as the server's, in another object
		mc.field_71439_g = new EntityPlayerSP(TestHost.HOST.world);
		mc.field_71439_g.deserializeNBT(TestHost.HOST.player.serializeNBT());
		boolean noCosts = BiomassManager.values().isEmpty();
		try {
			if (noCosts) {
				// the parent mod registers its parasites; this host does not load it
				ResourceLocation id = new ResourceLocation("srparasites", "bano");
				if (!ForgeRegistries.ENTITIES.containsKey(id)) ForgeRegistries.ENTITIES.register(new EntityEntry(EntityBano.class, "srparasites.bano").setRegistryName(id));
				BiomassManager.fillBioCostList(new String[] {"srparasites:bano | 0 | 5"}, false);
			}
			BiomassManager.setCaches(TestHost.HOST.world);
			assertFalse(BiomassManager.values().isEmpty());
			clientBus.post(new PlayerEvent.PlayerLoggedOutEvent(new EntityPlayerMP(TestHost.HOST.server, TestHost.HOST.world, "Alex", new PlayerInteractionManager(TestHost.HOST.world))));
			assertTrue(BiomassManager.values().stream().allMatch(cost -> cost.getRenderCache() != null));
			clientBus.post(new PlayerEvent.PlayerLoggedOutEvent(TestHost.HOST.player));
			assertTrue(BiomassManager.values().stream().map(BioCost::getRenderCache).allMatch(cache -> cache == null));
		} finally {
			BiomassManager.flushCaches();
			if (noCosts) BiomassManager.fillBioCostList(new String[0], false);
			mc.field_71439_g = before;
		}
	}
}
