/*
 * Starts one game client, with its integrated server, for every test in this class. It keeps the
 * HUD message from right after joining, then uses commands to make Steve a parasite at bloom 2.
 * The tests share host, steve and the two ParasitePlayer views of Steve, so each one undoes what
 * it changes: it closes the menu, refills the biomass caches, and restores the guandao reach, the
 * held item and the villager.
 */
package com.calvaro;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.capability.ParasitePlayer;
import com.calvaro.client.gui.GuiMalleability;
import com.calvaro.client.gui.ParasitePlayerOverlayHandler;
import com.calvaro.config.ConfigMain;
import com.calvaro.init.SRPCItems;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.biomass.BioCost;
import com.calvaro.util.biomass.BiomassManager;

import java.io.File;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.relauncher.ClientLaunchWrapper;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The mod loaded as a game client loads it, beside its integrated server: its own JVM (the "client" tag, see
 * mod/pom.xml), since the other tests share one dedicated server.
 */
@Tag("client")
class ClientStartTest {

	private static ClientLaunchWrapper host;
	private static EntityPlayerMP steve;
	/**
	 * Both are the same player seen from each side: server comes from the server's entity and
	 * client from the client's own player, so an assertion on both shows that a change crossed the
	 * connection.
	 */
	private static ParasitePlayer server, client;
	/** The HUD's message right after the start joined the world. */
	private static String message;

	@BeforeAll
	static void start() throws Exception {
		host = new ClientLaunchWrapper(new File("target/client-run"), "Steve");
		// This is read before the first tick and before the commands below, so it holds the HUD
		// message exactly as joining left it.
		message = ParasitePlayerOverlayHandler.message;
		steve = host.player;
		host.tick();
		server = ParasiteInteractions.getInstance(steve);
		client = ParasiteInteractions.getInstance(host.mc.field_71439_g);
		// Every later test runs with Steve already a parasite at bloom 2.
		host.run("/toggleparasite Steve true");
		host.run("/setbloom Steve 2");
	}

	@Test
	void keysReachTheServerAndWhatItSendsReachesTheClient() {
		// a new parasite hides: the key shows him, and once the cooldown is over hides him again
		host.run("key:key.calvaro.togglehide");
		assertFalse(server.isHiding());
		assertFalse(client.isHiding());
		for (int i = 0; i < 20; i++) host.tick();
		host.run("key:key.calvaro.togglehide");
		assertTrue(server.isHiding());
		assertTrue(client.isHiding());
		host.tick();
		// The command runs on the server, so reading 25 from the client view shows that the
		// biomass was sent over.
		host.run("/setbiomass Steve 25");
		assertEquals(25, client.getBiomass());
		assertTrue(host.run("key:key.calvaro.mallmenu").contains("Screen: " + GuiMalleability.class.getName()));
		assertTrue(host.mc.field_71462_r instanceof GuiMalleability);
		// The menu opened above is cleared and a tick follows, so later tests start with no screen
		// open.
		host.mc.func_147108_a(null);
		host.tick();
	}

	@Test
	void theHudIsDrawnForTheClientsParasitePlayer() {
		host.tick();
		assertNotNull(host.mc.func_110434_K().func_110581_b(ParasitePlayerOverlayHandler.OVERLAY_BG));
	}

	@Test
	void aWorldJoinedFromTheMainMenuStartsWithNoHudMessage() {
		assertEquals("", message);
	}

	@Test
	void theClientsDisconnectionFromTheServerFlushesItsBiomassCaches() {
		// the config the server sent at login filled them
		assertTrue(BiomassManager.values().stream().map(BioCost::getRenderCache).anyMatch(cache -> cache != null));
		MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent());
		// Lets anything the handler queued for the client thread run before the caches are
		// checked.
		host.mc.runScheduledTasks();
		assertTrue(BiomassManager.values().stream().map(BioCost::getRenderCache).allMatch(cache -> cache == null));
		// Refills the caches from the client world, so other tests see them as login left them.
		BiomassManager.setCaches(host.mc.field_71441_e);
	}

	@Test
	void anAttackWithAGuandaoReachesAMobBeyondTheNormalReach() {
		// The reach is kept here so finally can put it back; 8 covers the villager placed 7 blocks
		// away.
		double reach = ConfigMain.guandao.reach;
		ConfigMain.guandao.reach = 8;
		EntityVillager villager = new EntityVillager(host.world);
		villager.func_70012_b(steve.field_70165_t, steve.field_70163_u, steve.field_70161_v + 7, 0, 0);
		host.world.func_72838_d(villager);
		steve.field_70177_z = 0;
		steve.field_70125_A = 0;
		steve.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(SRPCItems.SPARSE_CHITIN_GUANDAO));
		try {
			for (int i = 0; i < 20; i++) host.tick();
			host.run("key:key.attack");
			assertTrue(villager.func_110143_aJ() < villager.func_110138_aP());
			// moving the mouse with the button still down attacks no more
			villager.field_70172_ad = 0;
			float health = villager.func_110143_aJ();
			MinecraftForge.EVENT_BUS.post(new InputEvent.MouseInputEvent());
			assertEquals(health, villager.func_110143_aJ());
		} finally {
			ConfigMain.guandao.reach = reach;
			steve.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
			host.world.func_72900_e(villager);
		}
	}
}
