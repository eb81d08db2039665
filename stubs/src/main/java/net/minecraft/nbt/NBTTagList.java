// Stand-in for Minecraft 1.12.2 (net.minecraft.nbt.NBTTagList): written from the mod's calls; not the real class.
package net.minecraft.nbt;

public class NBTTagList extends NBTBase implements Iterable<NBTBase> {
    private final java.util.List<NBTBase> tags = new java.util.ArrayList<NBTBase>();

    public byte func_74732_a() {
        return 9;
    }

    public NBTTagList func_74737_b() {
        return new NBTTagList();
    }

    public java.util.Iterator<NBTBase> iterator() {
        return tags.iterator();
    }
}
