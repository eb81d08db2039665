/*
 * Builds both Cyberware player renderers, puts them in the two static fields of
 * EssentialsMissingHandlerClient and runs CyberwareCompat.actClient. It then counts the
 * LayerParasitePlayer entries in each renderer's layer list. Exactly one entry per renderer must
 * appear, so a layer added twice or missed fails the test. The finally block sets both static
 * fields back to null.
 */
package com.calvaro.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvaro.client.render.entity.LayerParasitePlayer;

import flaxbeard.cyberware.client.render.RenderPlayerCyberware;
import flaxbeard.cyberware.common.handler.EssentialsMissingHandlerClient;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.RenderManager;

import org.junit.jupiter.api.Test;

/** Cyberware draws players with its own two renderers; both get the parasite layer. */
class CyberwareCompatTest {

	@Test
	void bothCyberwarePlayerRenderersGetTheParasiteLayer() throws Exception {
		RenderManager manager = new RenderManager(null, null);
		RenderPlayerCyberware large = new RenderPlayerCyberware(manager, false), slim = new RenderPlayerCyberware(manager, true);
		// renderSmallArms is reached through reflection and made accessible, while renderLargeArms
		// is assigned directly.
		Field small = EssentialsMissingHandlerClient.class.getDeclaredField("renderSmallArms");
		small.setAccessible(true);
		EssentialsMissingHandlerClient.renderLargeArms = large;
		small.set(null, slim);
		Field layers = RenderLivingBase.class.getDeclaredField("field_177097_h");
		layers.setAccessible(true);
		try {
			// As the client proxy calls it when Cyberware is loaded.
			new CyberwareCompat().actClient();
			for (RenderPlayerCyberware render : new RenderPlayerCyberware[] {large, slim}) {
				// The layer list is read after actClient, so the count reflects only what the
				// compat added to a freshly built renderer.
				List<?> added = (List<?>) layers.get(render);
				assertEquals(1, added.stream().filter(layer -> layer instanceof LayerParasitePlayer).count());
			}
		} finally {
			EssentialsMissingHandlerClient.renderLargeArms = null;
			small.set(null, null);
		}
	}
}
