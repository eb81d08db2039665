// Stand-in for Minecraft 1.12.2 (net.minecraft.nbt.NBTUtil): written from the mod's calls; not the real class.
package net.minecraft.nbt;

public final class NBTUtil {
}
