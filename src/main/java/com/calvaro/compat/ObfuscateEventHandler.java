/*
 * Hides a visibly infected player's head and headwear on the model just before the player renders.
 */
package com.calvaro.compat;

import com.mrcrayfish.obfuscate.client.event.ModelPlayerEvent;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.client.model.ModelPlayer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ObfuscateEventHandler {
	/**
	 * Lowest priority runs this handler after the other listeners. A head already hidden by one of
	 * them is left as it is, so this handler can hide the head but never unhides it.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public void onRenderPre(ModelPlayerEvent.Render.Pre event) {
		ModelPlayer model = event.getModelPlayer();
		EntityPlayer player = event.getEntityPlayer();
		boolean flag = ParasiteInteractions.isVisiblyInfected(player);
		// Head and headwear follow the head's hidden state
		if (!model.field_78116_c.field_78807_k) {
			model.field_78116_c.field_78807_k = flag;
			model.field_178720_f.field_78807_k = flag;
		}
	}
}
