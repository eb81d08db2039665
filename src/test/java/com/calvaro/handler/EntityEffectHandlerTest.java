/*
 * Checks that EntityEffectHandler, registered on a private event bus, cancels screen openings for
 * a dazed local player. The client's player is swapped for a fresh one and put back in the finally
 * block, so other code keeps the original. A dazed player may still open the death screen and
 * close a screen, and setting the capability flag the test name calls immunity lets plain screens
 * open again.
 */
package com.calvaro.handler;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.init.SRPCPotions;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiGameOver;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;

import org.junit.jupiter.api.Test;

class EntityEffectHandlerTest {

	@Test
	void aDazedPlayerOpensNoScreenButTheDeathScreenUnlessHeIsImmune() {
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayerSP before = mc.field_71439_g;
		EventBus clientBus = new EventBus();
		clientBus.register(EntityEffectHandler.class);
		EntityPlayerSP player = new EntityPlayerSP(new WorldClient(new WorldProvider()));
		mc.field_71439_g = player;
		try {
			// post returns true only when a handler cancelled the event; without the effect a
			// plain screen opens.
			assertFalse(clientBus.post(new GuiOpenEvent(new GuiScreen())));
			player.func_70690_d(new PotionEffect(SRPCPotions.DAZED, 100));
			// With 100 ticks of dazed, the same plain screen is now cancelled.
			assertTrue(clientBus.post(new GuiOpenEvent(new GuiScreen())));
			assertFalse(clientBus.post(new GuiOpenEvent(new GuiGameOver())));
			// closing the open screen is no opening: he is not kept in it
			assertFalse(clientBus.post(new GuiOpenEvent(null)));
			// With this capability flag set, the dazed player is exempt and the screen opens.
			player.field_71075_bZ.field_75102_a = true;
			assertFalse(clientBus.post(new GuiOpenEvent(new GuiScreen())));
		} finally {
			mc.field_71439_g = before;
		}
	}
}
