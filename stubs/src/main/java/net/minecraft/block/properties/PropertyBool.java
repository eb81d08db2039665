// Stand-in for Minecraft 1.12.2 (net.minecraft.block.properties.PropertyBool): written from the mod's calls; not the real class.
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public class PropertyBool extends PropertyHelper<Boolean> {
    private static final Collection<Boolean> VALUES = Collections.unmodifiableList(Arrays.asList(Boolean.TRUE, Boolean.FALSE));

    protected PropertyBool(String name) {
        super(name);
    }

    public static PropertyBool func_177716_a(String name) {
        return new PropertyBool(name);
    }

    public Collection<Boolean> func_177700_c() {
        return VALUES;
    }
}
