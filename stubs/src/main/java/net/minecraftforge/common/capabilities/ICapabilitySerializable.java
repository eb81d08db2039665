// Stand-in for Forge 1.12.2 (net.minecraftforge.common.capabilities.ICapabilitySerializable): written from the mod's calls; not the real class.
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.NBTBase;
import net.minecraftforge.common.util.INBTSerializable;

public interface ICapabilitySerializable<T extends NBTBase> extends ICapabilityProvider, INBTSerializable<T> {
}
