// Stand-in for Forge 1.12.2 (net.minecraftforge.event.entity.living.LivingExperienceDropEvent): written from the mod's calls; not the real class.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable
public class LivingExperienceDropEvent extends LivingEvent {
    public LivingExperienceDropEvent(EntityLivingBase entity, EntityPlayer attackingPlayer, int droppedExperience) { super(entity); }
}
