// Stand-in for Forge 1.12.2 (net.minecraftforge.fml.common.eventhandler.SubscribeEvent): written from the mod's calls; not the real class.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent {
    EventPriority priority() default EventPriority.NORMAL;

    boolean receiveCanceled() default false;
}
