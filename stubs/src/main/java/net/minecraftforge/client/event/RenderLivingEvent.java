// Stand-in for Forge 1.12.2 (net.minecraftforge.client.event.RenderLivingEvent): written from the mod's calls; not the real class.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted by the mod's own renderers; no subscriber of the mod reads it. */
public abstract class RenderLivingEvent<T extends EntityLivingBase> extends Event {
    public RenderLivingEvent(T entity, RenderLivingBase<T> renderer, float partialRenderTick, double x, double y, double z) {
    }

    @Cancelable
    public static class Pre<T extends EntityLivingBase> extends RenderLivingEvent<T> {
        public Pre(T entity, RenderLivingBase<T> renderer, float partialRenderTick, double x, double y, double z) { super(entity, renderer, partialRenderTick, x, y, z); }
    }

    public static class Post<T extends EntityLivingBase> extends RenderLivingEvent<T> {
        public Post(T entity, RenderLivingBase<T> renderer, float partialRenderTick, double x, double y, double z) { super(entity, renderer, partialRenderTick, x, y, z); }
    }
}
