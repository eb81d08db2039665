// Stand-in for Forge 1.12.2 (net.minecraftforge.registries.ForgeRegistry): written from the mod's calls; not the real class.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Class<V> superType;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<ResourceLocation, V>();
    private final Consumer<V> onAdd;

    public ForgeRegistry(Class<V> superType) { this(superType, null); }

    /** onAdd runs for each newly added entry. */
    public ForgeRegistry(Class<V> superType, Consumer<V> onAdd) {
        this.superType = superType;
        this.onAdd = onAdd;
    }

    public Class<V> getRegistrySuperType() { return superType; }

    public void register(V value) {
        if (value == null) throw new IllegalArgumentException("Can't add null-object to the registry");
        ResourceLocation key = value.getRegistryName();
        if (key == null) throw new NullPointerException("Can't use a null-name for the registry, object " + value);
        // Registering the same object twice passes silently here, and one object under two names
        // goes uncaught; Forge warns on the first and throws on the second.
        V old = entries.get(key);
        if (old != null && old != value) throw new IllegalArgumentException("The name " + key + " has been registered twice, for " + old + " and " + value);
        entries.put(key, value);
        if (old == null && onAdd != null) onAdd.accept(value);
    }

    @SafeVarargs
    public final void registerAll(V... values) {
        for (V v : values) register(v);
    }

    public boolean containsKey(ResourceLocation key) { return entries.containsKey(key); }

    public boolean containsValue(V value) { return entries.containsValue(value); }

    /**
     * An unknown key gives null here, unlike a Forge registry with a default key, which returns
     * that default.
     */
    public V getValue(ResourceLocation key) { return entries.get(key); }

    public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(entries.keySet()); }

    public Collection<V> getValuesCollection() { return Collections.unmodifiableCollection(entries.values()); }
}
