// Stand-in for Minecraft 1.12.2 (net.minecraft.nbt.NBTPrimitive): written from the mod's calls; not the real class.
package net.minecraft.nbt;

public abstract class NBTPrimitive extends NBTBase {
}
