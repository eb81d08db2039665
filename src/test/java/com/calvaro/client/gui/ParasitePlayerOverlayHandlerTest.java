/*
 * Checks two client overlay behaviours by calling the handler as the event bus would: whether the
 * food bar's pre-render event is cancelled, and how a received message is stepped out, held and
 * cleared across render ticks. The handler's message and show fields are static, so the after-each
 * reset clears them along with the client player, world and hunger config the tests set.
 */
package com.calvaro.client.gui;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The handler is client-side, so it is called as the client's event bus would call it. */
class ParasitePlayerOverlayHandlerTest {

	private final Minecraft mc = Minecraft.func_71410_x();
	private final ParasitePlayerOverlayHandler handler = new ParasitePlayerOverlayHandler();

	@AfterEach
	void reset() {
		mc.field_71439_g = null;
		mc.field_71441_e = null;
		ConfigMain.client.renderHunger = false;
		ParasitePlayerOverlayHandler.message = "";
	}

	/**
	 * A fresh Pre event for the FOOD element is built on each call, so a cancel from an earlier
	 * call cannot carry over.
	 */
	private boolean foodBarCancelled() {
		RenderGameOverlayEvent.Pre event = new RenderGameOverlayEvent.Pre(0, new ScaledResolution(mc), RenderGameOverlayEvent.ElementType.FOOD);
		handler.onHungerRender(event);
		return event.isCanceled();
	}

	@Test
	void theFoodBarIsHiddenForParasitesUnlessTheConfigKeepsIt() {
		mc.field_71439_g = new EntityPlayerSP(TestHost.HOST.world);
		ParasitePlayer parasite = ParasiteInteractions.getInstance(mc.field_71439_g);
		// The bar is hidden only for a parasite, and the renderHunger config keeps it visible even
		// then.
		assertFalse(foodBarCancelled());
		parasite.setIsParasite(true);
		assertTrue(foodBarCancelled());
		ConfigMain.client.renderHunger = true;
		assertFalse(foodBarCancelled());
	}

	@Test
	void aMessageIsTypedOutStaysForItsReadTimeAndIsClearedWithoutAWorld() {
		mc.field_71441_e = new WorldClient(new WorldProvider());
		ParasitePlayerOverlayHandler.receiveMessage("AB", 1, 2);
		// a step every 2 frames: show 1, 2, 3 (past the end: read time 1), then read time 0
		for (int frame = 0; frame < 7; frame++) handler.render(new TickEvent.RenderTickEvent(TickEvent.Phase.END, 0));
		assertEquals("AB", ParasitePlayerOverlayHandler.message);
		assertEquals(3, ParasitePlayerOverlayHandler.show);
		// The eighth frame uses up the last read time, so the message is cleared.
		handler.render(new TickEvent.RenderTickEvent(TickEvent.Phase.END, 0));
		assertEquals("", ParasitePlayerOverlayHandler.message);
		ParasitePlayerOverlayHandler.receiveMessage("AB", 1, 2);
		// Without a client world the next render clears a fresh message at once instead of
		// stepping it.
		mc.field_71441_e = null;
		handler.render(new TickEvent.RenderTickEvent(TickEvent.Phase.END, 0));
		assertEquals("", ParasitePlayerOverlayHandler.message);
	}
}
