// Stand-in for Minecraft 1.12.2 (net.minecraft.network.NetHandlerPlayServer): written from the mod's calls; not the real class.
package net.minecraft.network;

public class NetHandlerPlayServer implements net.minecraft.network.play.INetHandlerPlayServer, net.minecraft.util.ITickable {
    public void func_73660_a() {
    }
}
