// Stand-in for Minecraft 1.12.2 (net.minecraft.block.properties.PropertyDirection): written from the mod's calls; not the real class.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Collection;

import com.google.common.base.Predicate;

import net.minecraft.util.EnumFacing;

public class PropertyDirection extends PropertyEnum<EnumFacing> {
    protected PropertyDirection(String name, Collection<EnumFacing> values) {
        super(name, EnumFacing.class, values);
    }

    public static PropertyDirection func_177712_a(String name, Predicate<EnumFacing> filter) {
        Collection<EnumFacing> values = new ArrayList<EnumFacing>();
        for (EnumFacing f : EnumFacing.values()) {
            // A null filter keeps every facing here; the game's version rejects a null filter.
            if (filter == null || filter.apply(f)) {
                values.add(f);
            }
        }
        return new PropertyDirection(name, values);
    }
}
