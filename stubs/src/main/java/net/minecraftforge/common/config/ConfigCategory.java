// Stand-in for Forge 1.12.2 (net.minecraftforge.common.config.ConfigCategory): written from the mod's calls; not the real class.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ConfigCategory implements Map<String, Property> {
    private final String name;
    private final ConfigCategory parent;
    private final List<ConfigCategory> children = new ArrayList<ConfigCategory>();
    private final TreeMap<String, Property> properties = new TreeMap<String, Property>();
    private String comment;
    private boolean changed;

    public ConfigCategory(String name, ConfigCategory parent) {
        this.name = name;
        this.parent = parent;
        if (parent != null) parent.children.add(this);
    }

    public String getName() { return name; }

    public String getQualifiedName() { return parent == null ? name : parent.getQualifiedName() + Configuration.CATEGORY_SPLITTER + name; }

    public ConfigCategory getParent() { return parent; }

    /**
     * This stub returns its live list of children, so a caller's changes reach the category,
     * unlike Forge, which returns an immutable copy.
     */
    public List<ConfigCategory> getChildren() { return children; }

    public boolean isChild() { return parent != null; }

    public String getComment() { return comment; }

    public void setComment(String comment) { this.comment = comment; }

    public boolean hasChanged() {
        if (changed) return true;
        for (Property p : properties.values()) if (p.hasChanged()) return true;
        for (ConfigCategory c : children) if (c.hasChanged()) return true;
        return false;
    }

    void resetChangedState() {
        changed = false;
        for (Property p : properties.values()) p.resetChangedState();
        for (ConfigCategory c : children) c.resetChangedState();
    }

    public Property get(Object key) { return properties.get(key); }

    public int size() { return properties.size(); }

    public boolean isEmpty() { return properties.isEmpty(); }

    public boolean containsKey(Object key) { return properties.containsKey(key); }

    public boolean containsValue(Object value) { return properties.containsValue(value); }

    public Property put(String key, Property value) {
        changed = true;
        return properties.put(key, value);
    }

    public Property remove(Object key) {
        changed = true;
        return properties.remove(key);
    }

    public void putAll(Map<? extends String, ? extends Property> m) {
        changed = true;
        properties.putAll(m);
    }

    public void clear() {
        changed = true;
        properties.clear();
    }

    public Set<String> keySet() { return properties.keySet(); }

    public Collection<Property> values() { return properties.values(); }

    public Set<Map.Entry<String, Property>> entrySet() { return properties.entrySet(); }
}
