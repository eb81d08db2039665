// Stand-in for Minecraft 1.12.2 (net.minecraft.nbt.NBTTagCompound): written from the mod's calls; not the real class.
package net.minecraft.nbt;

public class NBTTagCompound extends NBTBase {
    public byte func_74732_a() {
        return 10;
    }

    public NBTTagCompound func_74737_b() {
        return new NBTTagCompound();
    }
}
