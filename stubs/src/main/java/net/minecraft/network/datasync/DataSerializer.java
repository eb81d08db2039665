// Stand-in for Minecraft 1.12.2 (net.minecraft.network.datasync.DataSerializer): written from the mod's calls; not the real class.
package net.minecraft.network.datasync;

public interface DataSerializer<T> {
}
