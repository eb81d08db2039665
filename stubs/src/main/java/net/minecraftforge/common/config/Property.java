// Stand-in for Forge 1.12.2 (net.minecraftforge.common.config.Property): written from the mod's calls; not the real class.
package net.minecraftforge.common.config;

import java.util.Arrays;

public class Property {
    public enum Type {
        STRING('S'), INTEGER('I'), BOOLEAN('B'), DOUBLE('D');

        private final char id;

        Type(char id) { this.id = id; }

        public char getID() { return id; }

        public static Type tryParse(char id) {
            for (Type t : values()) if (t.id == id) return t;
            // Only four type letters exist here, so a C or M line, which Forge reads as COLOR or
            // MOD_ID, comes back as STRING and is saved with S.
            return STRING;
        }
    }

    private final String name;
    private final Type type;
    private final boolean isList;
    private String value, defaultValue;
    private String[] values, defaultValues;
    private String comment = "";
    private boolean changed;

    public Property(String name, String value, Type type) {
        this.name = name;
        this.type = type;
        this.isList = false;
        this.value = value;
        this.defaultValue = value;
    }

    public Property(String name, String[] values, Type type) {
        this.name = name;
        this.type = type;
        this.isList = true;
        this.values = values.clone();
        this.defaultValues = values.clone();
    }

    public String getName() { return name; }

    public Type getType() { return type; }

    public boolean isList() { return isList; }

    public String getComment() { return comment; }

    public Property setComment(String comment) {
        this.comment = comment == null ? "" : comment;
        return this;
    }

    public String getDefault() { return defaultValue; }

    public String[] getDefaults() { return defaultValues == null ? null : defaultValues.clone(); }

    public Property setDefaultValue(String def) {
        defaultValue = def;
        return this;
    }

    public Property setDefaultValues(String[] defs) {
        defaultValues = defs.clone();
        return this;
    }

    public boolean isDefault() {
        return isList ? Arrays.equals(values, defaultValues) : value == null ? defaultValue == null : value.equals(defaultValue);
    }

    public String getString() { return value; }

    public String[] getStringList() { return values == null ? new String[0] : values.clone(); }

    public int getInt() { return getInt(0); }

    public int getInt(int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public double getDouble() { return getDouble(0D); }

    public double getDouble(double fallback) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public boolean getBoolean() { return Boolean.parseBoolean(value == null ? null : value.trim()); }

    public Property setValue(String v) {
        if (v == null ? value != null : !v.equals(value)) changed = true;
        value = v;
        return this;
    }

    public Property setValue(int v) { return setValue(Integer.toString(v)); }

    public Property setValue(double v) { return setValue(Double.toString(v)); }

    public Property setValue(boolean v) { return setValue(Boolean.toString(v)); }

    public Property setValues(String[] v) {
        if (!Arrays.equals(values, v)) changed = true;
        values = v.clone();
        return this;
    }

    public boolean hasChanged() { return changed; }

    void resetChangedState() { changed = false; }
}
