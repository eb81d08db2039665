// Stand-in for Minecraft 1.12.2 (net.minecraft.network.play.INetHandlerPlayClient): written from the mod's calls; not the real class.
package net.minecraft.network.play;

public interface INetHandlerPlayClient extends net.minecraft.network.INetHandler {
}
