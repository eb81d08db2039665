package com.calvaro.compat;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.util.ParasiteInteractions;
import com.mrcrayfish.obfuscate.client.event.ModelPlayerEvent;

import net.minecraft.client.model.ModelPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;

/** With Obfuscate, a visibly infected player's own head is hidden under the parasite layer. */
class ObfuscateEventHandlerTest {

	@Test
	void aVisiblyInfectedPlayersHeadIsHiddenAndNoHiddenHeadIsShown() {
		// As the client proxy registers it when Obfuscate is loaded.
		MinecraftForge.EVENT_BUS.register(new ObfuscateEventHandler());
		EntityPlayerMP alex = new EntityPlayerMP(TestHost.HOST.server, TestHost.HOST.world, "Alex", new PlayerInteractionManager(TestHost.HOST.world));
		ParasitePlayer parasite = ParasiteInteractions.getInstance(alex);
		ModelPlayer model = new ModelPlayer(0, false);
		MinecraftForge.EVENT_BUS.post(new ModelPlayerEvent.Render.Pre(alex, model, 0));
		assertFalse(model.field_78116_c.field_78807_k || model.field_178720_f.field_78807_k);
		parasite.setIsParasite(true);
		MinecraftForge.EVENT_BUS.post(new ModelPlayerEvent.Render.Pre(alex, model, 0));
		assertTrue(model.field_78116_c.field_78807_k && model.field_178720_f.field_78807_k);
		// Hiding players keep what they have, and a head another handler hid keeps its headwear.
		parasite.setIsHiding(true);
		MinecraftForge.EVENT_BUS.post(new ModelPlayerEvent.Render.Pre(alex, model, 0));
		assertTrue(model.field_78116_c.field_78807_k);
		parasite.setIsHiding(false);
		model.field_178720_f.field_78807_k = false;
		MinecraftForge.EVENT_BUS.post(new ModelPlayerEvent.Render.Pre(alex, model, 0));
		assertFalse(model.field_178720_f.field_78807_k);
	}
}
