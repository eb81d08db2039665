// Stand-in for Minecraft 1.12.2 (net.minecraft.block.properties.PropertyEnum): written from the mod's calls; not the real class.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.util.IStringSerializable;

public class PropertyEnum<T extends Enum<T> & IStringSerializable> extends PropertyHelper<T> {
    private final List<T> allowedValues;

    protected PropertyEnum(String name, Class<T> valueClass, Collection<T> allowedValues) {
        super(name);
        // Values sharing a name are accepted here; the game's enum property throws
        // IllegalArgumentException for them.
        this.allowedValues = Collections.unmodifiableList(new ArrayList<T>(allowedValues));
    }

    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177709_a(String name, Class<T> clazz) {
        List<T> values = new ArrayList<T>();
        Collections.addAll(values, clazz.getEnumConstants());
        return new PropertyEnum<T>(name, clazz, values);
    }

    public Collection<T> func_177700_c() {
        return this.allowedValues;
    }
}
