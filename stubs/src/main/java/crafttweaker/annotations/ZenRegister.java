// Stand-in for CraftTweaker (crafttweaker.annotations.ZenRegister): written from the mod's calls; not the real class.
package crafttweaker.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ZenRegister {
}
