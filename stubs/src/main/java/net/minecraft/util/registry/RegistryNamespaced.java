// Stand-in for Minecraft 1.12.2 (net.minecraft.util.registry.RegistryNamespaced): written from the mod's calls; not the real class.
package net.minecraft.util.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RegistryNamespaced<K, V> implements Iterable<V> {
    private final Map<K, V> registryObjects = new HashMap<K, V>();
    private final Map<V, K> inverseObjectRegistry = new IdentityHashMap<V, K>();
    private final Map<Integer, V> byId = new HashMap<Integer, V>();
    private final Map<V, Integer> ids = new IdentityHashMap<V, Integer>();
    private final List<V> values = new ArrayList<V>();

    public void func_177775_a(int id, K key, V value) {
        V old = registryObjects.put(key, value);
        if (old != null) {
            values.remove(old);
            inverseObjectRegistry.remove(old);
            ids.remove(old);
        }
        values.add(value);
        inverseObjectRegistry.put(value, key);
        byId.put(id, value);
        ids.put(value, id);
    }

    public V func_82594_a(K name) {
        return registryObjects.get(name);
    }

    public int func_148757_b(V value) {
        Integer id = ids.get(value);
        return id == null ? -1 : id;
    }

    public V func_148754_a(int id) {
        return byId.get(id);
    }

    /**
     * Values come out in insertion order here, whereas Minecraft iterates the registry in
     * ascending id order.
     */
    public Iterator<V> iterator() {
        return values.iterator();
    }
}
