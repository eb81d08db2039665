// Stand-in for Forge 1.12.2 (net.minecraftforge.event.entity.EntityStruckByLightningEvent): written from the mod's calls; not the real class.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable
public class EntityStruckByLightningEvent extends EntityEvent {
    public EntityStruckByLightningEvent(Entity entity, EntityLightningBolt lightning) { super(entity); }
}
