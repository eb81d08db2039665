/*
 * Adds an extra nearby-throwing AI task to augmented Tonro parasites as they join a world; every
 * other entity is left unchanged.
 */
package com.calvaro.handler;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.monster.deterrent.EntityTonro;
import com.calvaro.entity.parasites.IParasite;
import com.calvaro.entity.parasites.ai.EntityAIThrowNearby;

import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "calvaro")
public class ParasiteAugmentingHandler
{
	@SubscribeEvent
	public static void onConstruct(EntityJoinWorldEvent event)
	{
		// This fires for every entity joining a world, so anything that is not a parasite exits
		// before the casts below.
		if(!(event.getEntity() instanceof EntityParasiteBase)) return;
		EntityParasiteBase parasite = (EntityParasiteBase) event.getEntity();

		if(!((IParasite) event.getEntity()).calvaro$isAugmented()) return;

		if(parasite instanceof EntityTonro)
		{
			// Priority 2 places the throw task among the existing tasks; lower numbers win when
			// tasks conflict.
			parasite.field_70714_bg.func_75776_a(2, new EntityAIThrowNearby((EntityTonro) parasite));
		}
	}
}
