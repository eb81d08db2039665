/*
 * Tests the client rendering handler on an EventBus of its own. Render-pre events hide or show two
 * parts of the player model depending on the parasite and hiding state. Player ticks drive the
 * static mirror flag, and fog-colour events tint by salt biome and presence. The test points the
 * Minecraft singleton's player and world at a local client player. It then restores them, along
 * with every static it changes.
 */
package com.calvaro.handler;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.init.SRPCItems;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.SuspiciousVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.junit.jupiter.api.Test;

/** The handler as the client proxy registers it, on a client bus of its own. */
class ParasitePlayerRenderingHandlerTest {

	/**
	 * Events posted here reach only this handler and never the MinecraftForge bus.
	 */
	private final EventBus clientBus = new EventBus();
	// the host attaches the capabilities
	private final World serverWorld = TestHost.HOST.world;
	/**
	 * A client player in a fresh client world, kept apart from the host's server player.
	 */
	private final EntityPlayerSP player = new EntityPlayerSP(new WorldClient(new WorldProvider()));
	private final ParasitePlayer parasite = ParasiteInteractions.getInstance(player);

	ParasitePlayerRenderingHandlerTest() {
		// JUnit builds a new test instance per method, so each test gets a freshly registered
		// handler.
		clientBus.register(new ParasitePlayerRenderingHandler());
	}

	@Test
	void aVisiblyInfectedPlayerIsDrawnWithoutHisHeadAndAHidingOneWithIt() {
		RenderPlayer renderer = new RenderPlayer(Minecraft.func_71410_x().func_175598_ae());
		parasite.setIsParasite(true);
		clientBus.post(new RenderPlayerEvent.Pre(player, renderer));
		// A visible parasite has the hidden flag set on both model parts.
		assertTrue(renderer.func_177087_b().field_78116_c.field_78807_k);
		assertTrue(renderer.func_177087_b().field_178720_f.field_78807_k);
		parasite.setIsHiding(true);
		clientBus.post(new RenderPlayerEvent.Pre(player, renderer));
		// Once he is hiding, the same render clears both flags again.
		assertFalse(renderer.func_177087_b().field_78116_c.field_78807_k);
		assertFalse(renderer.func_177087_b().field_178720_f.field_78807_k);
	}

	@Test
	void theMirrorStateFollowsTheLocalParasitesHandsAndTheFogDarkens() {
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayerSP before = mc.field_71439_g;
		WorldClient world = mc.field_71441_e;
		boolean mirror = SuspiciousVariables.mirror, timer = ConfigArmageddon.timer.enabled;
		float presence = ParasitePlayerRenderingHandler.presence, salt = ParasitePlayerRenderingHandler.saltBiome;
		// The handler reads the local player and world from the singleton, so both are pointed at
		// the test player and put back in the finally block.
		mc.field_71439_g = player;
		mc.field_71441_e = (WorldClient) player.field_70170_p;
		try {
			player.func_184611_a(EnumHand.OFF_HAND, new ItemStack(SRPCItems.BLIGHTED_MIRROR));
			clientBus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
			assertFalse(SuspiciousVariables.mirror, "only a parasite looks through the mirror");
			parasite.setIsParasite(true);
			// A START-phase tick leaves the flag alone; only the END phase sets it.
			clientBus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
			assertFalse(SuspiciousVariables.mirror);
			clientBus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
			assertTrue(SuspiciousVariables.mirror);
			// a salt biome halves the fog's colours, a near presence blackens them
			ParasitePlayerRenderingHandler.saltBiome = 1;
			ParasitePlayerRenderingHandler.presence = 0;
			EntityViewRenderEvent.FogColors fog = new EntityViewRenderEvent.FogColors(0.8f, 0.6f, 0.4f);
			clientBus.post(fog);
			// With salt biome 1 and presence 0, each colour is halved: 0.8 to 0.4 and 0.4 to 0.2.
			assertEquals(0.4f, fog.getRed(), 1e-6);
			assertEquals(0.2f, fog.getBlue(), 1e-6);
			ConfigArmageddon.timer.enabled = true;
			// With the timer enabled and a presence of 0.95, the green channel drops to 0.
			ParasitePlayerRenderingHandler.presence = 0.95f;
			fog = new EntityViewRenderEvent.FogColors(0.8f, 0.6f, 0.4f);
			clientBus.post(fog);
			assertEquals(0f, fog.getGreen());
		} finally {
			mc.field_71439_g = before;
			mc.field_71441_e = world;
			SuspiciousVariables.mirror = mirror;
			ConfigArmageddon.timer.enabled = timer;
			ParasitePlayerRenderingHandler.presence = presence;
			ParasitePlayerRenderingHandler.saltBiome = salt;
		}
	}
}
