/*
 * Base for client-handled messages. Subclasses supply readPacket and writePacket over a
 * PacketBuffer wrapped around Forge's raw ByteBuf, and override handle(EntityPlayer). The nested
 * handler drops any message not received on the client side. Otherwise it queues handle() on the
 * client thread through the proxy and returns getReply, which is null unless overridden.
 */
package com.calvaro.network;

import com.calvaro.SRPCNetwork;

import io.netty.buffer.ByteBuf;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public abstract class ClientPacket implements IMessage {

    public abstract void readPacket(@Nonnull PacketBuffer buffer);

    public abstract void writePacket(@Nonnull PacketBuffer buffer);

    @Override
    public void fromBytes(ByteBuf buf) {
        this.readPacket(new PacketBuffer(buf));
    }

    @Override
    public void toBytes(ByteBuf buf) {
        this.writePacket(new PacketBuffer(buf));
    }

    public static class ClientPacketHandler implements IMessageHandler<ClientPacket, IMessage> {
        @Override
        public IMessage onMessage(ClientPacket message, MessageContext ctx) {
            if(ctx.side != Side.CLIENT)
                return null;

            SRPCNetwork.proxy.runClientThread(message::handle);
            return message.getReply(ctx);
        }
    }

    public void handle(EntityPlayer player) {}
    /**
     * The player overload runs only when the proxy returns a non-null client player, so subclasses
     * never receive null here.
     */
    public void handle() {
        if(SRPCNetwork.proxy.getClientPlayer() != null)
            this.handle(SRPCNetwork.proxy.getClientPlayer());
    }

    @Nullable
    public IMessage getReply(MessageContext ctx) {
        return null;
    }
}
