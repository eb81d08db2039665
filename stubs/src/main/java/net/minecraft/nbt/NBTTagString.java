// Stand-in for Minecraft 1.12.2 (net.minecraft.nbt.NBTTagString): written from the mod's calls; not the real class.
package net.minecraft.nbt;

public class NBTTagString extends NBTBase {
    public byte func_74732_a() {
        return 8;
    }

    public NBTTagString func_74737_b() {
        return new NBTTagString();
    }
}
