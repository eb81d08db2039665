// Stand-in for Minecraft 1.12.2 (net.minecraft.block.properties.PropertyHelper): written from the mod's calls; not the real class.
package net.minecraft.block.properties;

public abstract class PropertyHelper<T extends Comparable<T>> implements IProperty<T> {
    private final String name;

    protected PropertyHelper(String name) {
        this.name = name;
    }

    public String func_177701_a() {
        return this.name;
    }

    public String toString() {
        return this.name + "=" + this.func_177700_c();
    }
}
