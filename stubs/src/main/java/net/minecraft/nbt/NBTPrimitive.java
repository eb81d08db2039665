// Stand-in for Minecraft 1.12.2 (net.minecraft.nbt.NBTPrimitive): written from the mod's calls; not the real class.
package net.minecraft.nbt;

public abstract class NBTPrimitive extends NBTBase {
    abstract Number value();

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && value().equals(((NBTPrimitive) o).value());
    }

    @Override
    public int hashCode() {
        return value().hashCode();
    }
}
