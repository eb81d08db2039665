// Stand-in for Forge 1.12.2 (net.minecraftforge.event.entity.living.LivingEntityUseItemEvent): written from the mod's calls; not the real class.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

public class LivingEntityUseItemEvent extends LivingEvent {
    private final ItemStack item;

    public LivingEntityUseItemEvent(EntityLivingBase entity, ItemStack item) {
        super(entity);
        this.item = item;
    }

    public ItemStack getItem() { return item; }

    @Cancelable
    public static class Start extends LivingEntityUseItemEvent {
        /**
         * Ignores duration, which Forge keeps with getDuration and setDuration.
         */
        public Start(EntityLivingBase entity, ItemStack item, int duration) { super(entity, item); }
    }

    public static class Finish extends LivingEntityUseItemEvent {
        /**
         * Ignores result, which Forge exposes through getResultStack and setResultStack.
         */
        public Finish(EntityLivingBase entity, ItemStack item, int duration, ItemStack result) { super(entity, item); }
    }
}
