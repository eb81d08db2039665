// Stand-in for ZenScript (stanhebben.zenscript.annotations.ZenSetter): written from the mod's calls; not the real class.
package stanhebben.zenscript.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ZenSetter {
    String value();
}
