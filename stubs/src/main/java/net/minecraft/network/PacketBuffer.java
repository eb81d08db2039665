// Stand-in for Minecraft 1.12.2 (net.minecraft.network.PacketBuffer): written from the mod's calls; not the real class.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class PacketBuffer {
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) {
        this.buf = buf;
    }
}
