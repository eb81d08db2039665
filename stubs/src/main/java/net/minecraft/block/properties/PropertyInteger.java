// Stand-in for Minecraft 1.12.2 (net.minecraft.block.properties.PropertyInteger): written from the mod's calls; not the real class.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Equality here is identity, unlike Minecraft, where properties with the same name and range are
 * equal.
 */
public class PropertyInteger extends PropertyHelper<Integer> {
    private final List<Integer> allowedValues;

    protected PropertyInteger(String name, int min, int max) {
        super(name);
        if (min < 0 || max <= min) {
            throw new IllegalArgumentException("Bad range for property " + name + ": " + min + ".." + max);
        }
        List<Integer> values = new ArrayList<Integer>();
        for (int i = min; i <= max; ++i) {
            values.add(i);
        }
        this.allowedValues = Collections.unmodifiableList(values);
    }

    public static PropertyInteger func_177719_a(String name, int min, int max) {
        return new PropertyInteger(name, min, max);
    }

    public Collection<Integer> func_177700_c() {
        return this.allowedValues;
    }
}
