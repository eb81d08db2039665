// Stand-in for Minecraft 1.12.2 (net.minecraft.network.Packet): written from the mod's calls; not the real class.
package net.minecraft.network;

public interface Packet<T extends INetHandler> {
}
