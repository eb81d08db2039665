// Stand-in for Forge 1.12.2 (net.minecraftforge.fml.common.SidedProxy): written from the mod's calls; not the real class.
package net.minecraftforge.fml.common;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SidedProxy {
    String clientSide() default "";

    String serverSide() default "";

    String modId() default "";
}
