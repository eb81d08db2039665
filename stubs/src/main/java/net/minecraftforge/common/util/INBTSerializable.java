// Stand-in for Forge 1.12.2 (net.minecraftforge.common.util.INBTSerializable): written from the mod's calls; not the real class.
package net.minecraftforge.common.util;

import net.minecraft.nbt.NBTBase;

public interface INBTSerializable<T extends NBTBase> {
    T serializeNBT();

    void deserializeNBT(T nbt);
}
