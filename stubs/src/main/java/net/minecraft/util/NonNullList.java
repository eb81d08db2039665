// Stand-in for Minecraft 1.12.2 (net.minecraft.util.NonNullList): written from the mod's calls; not the real class.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> delegate = new ArrayList<E>();

    public E get(int index) {
        return delegate.get(index);
    }

    public int size() {
        return delegate.size();
    }
}
