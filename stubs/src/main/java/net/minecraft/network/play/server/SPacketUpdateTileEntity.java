// Stand-in for Minecraft 1.12.2 (net.minecraft.network.play.server.SPacketUpdateTileEntity): written from the mod's calls; not the real class.
package net.minecraft.network.play.server;

public class SPacketUpdateTileEntity implements net.minecraft.network.Packet<net.minecraft.network.play.INetHandlerPlayClient> {
}
