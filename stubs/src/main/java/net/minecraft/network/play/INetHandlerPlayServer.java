// Stand-in for Minecraft 1.12.2 (net.minecraft.network.play.INetHandlerPlayServer): written from the mod's calls; not the real class.
package net.minecraft.network.play;

public interface INetHandlerPlayServer extends net.minecraft.network.INetHandler {
}
