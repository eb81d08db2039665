/*
 * Drives the client desaturation shader from end-phase render ticks, with a client world and
 * player installed on the Minecraft singleton, and checks after each render whether a shader group
 * exists. A non-parasite gets none, a parasite at salt level 0 gets none, and a parasite at salt
 * level 0.5 gets one. The static salt level and shader group and the client fields are reset in
 * finally so other client tests start clean.
 */
package com.calvaro.client;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.handler.ParasitePlayerRenderingHandler;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.junit.jupiter.api.Test;

/** The handler is client-side, so it is called as the client's event bus would call it. */
class DesaturationManagerTest {

	@Test
	void aParasiteInASaltBiomeGetsTheDesaturationPassOthersDoNot() throws Exception {
		Minecraft mc = Minecraft.func_71410_x();
		mc.field_71441_e = new WorldClient(new WorldProvider());
		mc.field_71439_g = new EntityPlayerSP(TestHost.HOST.world);
		ParasitePlayer parasite = ParasiteInteractions.getInstance(mc.field_71439_g);
		// Clearing the static shader group first makes each null check below depend only on this
		// test's own renders.
		DesaturationManager.shaderGroup = null;
		try {
			ParasitePlayerRenderingHandler.saltBiome = 0.5F;
			DesaturationManager.render(new TickEvent.RenderTickEvent(TickEvent.Phase.END, 0));
			assertNull(DesaturationManager.shaderGroup);
			parasite.setIsParasite(true);
			ParasitePlayerRenderingHandler.saltBiome = 0;
			DesaturationManager.render(new TickEvent.RenderTickEvent(TickEvent.Phase.END, 0));
			assertNull(DesaturationManager.shaderGroup, "full colour skips the pass");
			ParasitePlayerRenderingHandler.saltBiome = 0.5F;
			DesaturationManager.render(new TickEvent.RenderTickEvent(TickEvent.Phase.END, 0));
			assertNotNull(DesaturationManager.shaderGroup);
		} finally {
			ParasitePlayerRenderingHandler.saltBiome = 0;
			DesaturationManager.shaderGroup = null;
			mc.field_71439_g = null;
			mc.field_71441_e = null;
		}
	}
}
