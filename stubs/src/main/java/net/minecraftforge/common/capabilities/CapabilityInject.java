// Stand-in for Forge 1.12.2 (net.minecraftforge.common.capabilities.CapabilityInject): written from the mod's calls; not the real class.
package net.minecraftforge.common.capabilities;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface CapabilityInject {
    Class<?> value();
}
