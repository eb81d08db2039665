// Stand-in for Forge 1.12.2 (net.minecraftforge.fml.common.network.simpleimpl.IMessage): written from the mod's calls; not the real class.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;

public interface IMessage {
    void fromBytes(ByteBuf buf);

    void toBytes(ByteBuf buf);
}
