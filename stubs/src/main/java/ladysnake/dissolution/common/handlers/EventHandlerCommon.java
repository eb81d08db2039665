// Stand-in for Dissolution (ladysnake.dissolution.common.handlers.EventHandlerCommon): written from the mod's calls; not the real class.
package ladysnake.dissolution.common.handlers;

import ladysnake.dissolution.common.capabilities.CapabilityIncorporealHandler;
import net.minecraft.entity.EntityLiving;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EventHandlerCommon {
    // A mob that targets a player possessing a body turns on that body instead.
    @SubscribeEvent
    public void onLivingSetAttackTarget(LivingSetAttackTargetEvent event) {
        if (!(event.getEntityLiving() instanceof EntityLiving)) return;
        EntityLiving attacker = (EntityLiving) event.getEntityLiving();
        CapabilityIncorporealHandler.getHandler(event.getTarget()).ifPresent(handler -> {
            if (handler.getPossessed() != null && handler.getPossessed() != attacker) {
                attacker.func_70624_b(handler.getPossessed());
            }
        });
    }
}
