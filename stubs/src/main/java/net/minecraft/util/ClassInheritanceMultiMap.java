// Stand-in for Minecraft 1.12.2 (net.minecraft.util.ClassInheritanceMultiMap): written from the mod's calls; not the real class.
package net.minecraft.util;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ClassInheritanceMultiMap<T> extends AbstractSet<T> {
    private final List<T> values = new ArrayList<T>();

    /**
     * The base class is ignored; this stub has no per-class lookup, unlike the real map.
     */
    public ClassInheritanceMultiMap(Class<T> baseClass) {
    }

    public boolean add(T value) {
        if (values.contains(value)) {
            return false;
        }
        return values.add(value);
    }

    public boolean remove(Object value) {
        return values.remove(value);
    }

    public Iterator<T> iterator() {
        return values.iterator();
    }

    public int size() {
        return values.size();
    }
}
