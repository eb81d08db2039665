// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.network.SRPPacketBiomeChange): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.network;

import io.netty.buffer.ByteBuf;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SRPPacketBiomeChange implements IMessage {
    private BlockPos pos;
    private boolean toParasite;

    public SRPPacketBiomeChange() {
    }

    public SRPPacketBiomeChange(BlockPos pos, boolean toParasite) {
        this.pos = pos;
        this.toParasite = toParasite;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        pos = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
        toParasite = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(pos.func_177958_n());
        buf.writeInt(pos.func_177956_o());
        buf.writeInt(pos.func_177952_p());
        buf.writeBoolean(toParasite);
    }

    // The client only redraws the changed column; nothing to do without a renderer.
    public static class Handler implements IMessageHandler<SRPPacketBiomeChange, IMessage> {
        @Override
        public IMessage onMessage(SRPPacketBiomeChange message, MessageContext ctx) {
            return null;
        }
    }
}
