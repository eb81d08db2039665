// Stand-in for Minecraft 1.12.2 (net.minecraft.world.storage.WorldSavedData): written from the mod's calls; not the real class.
package net.minecraft.world.storage;

import net.minecraft.nbt.NBTTagCompound;

public abstract class WorldSavedData {
    private final String name;
    private boolean dirty;

    public WorldSavedData(String name) {
        this.name = name;
    }

    public abstract void func_76184_a(NBTTagCompound nbt);

    public abstract NBTTagCompound func_189551_b(NBTTagCompound compound);

    public void func_76185_a() {
        this.func_76186_a(true);
    }

    public void func_76186_a(boolean isDirty) {
        this.dirty = isDirty;
    }
}
