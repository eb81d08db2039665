/*
 * Base class for client-to-server messages on Forge's SimpleImpl channel. fromBytes and toBytes
 * wrap the raw ByteBuf in a PacketBuffer for the subclasses. The nested handler moves each
 * received message onto the server thread before calling handle with the sending player.
 */
package com.calvaro.network;

import io.netty.buffer.ByteBuf;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public abstract class ServerPacket implements IMessage {

    public ServerPacket() {

    }

    public abstract void readPacket(@Nonnull PacketBuffer buffer);

    public abstract void writePacket(@Nonnull PacketBuffer buffer);

    @Override
    public void fromBytes(ByteBuf buf) {
        readPacket(new PacketBuffer(buf));
    }

    @Override
    public void toBytes(ByteBuf buf) {
        writePacket(new PacketBuffer(buf));
    }

    public abstract void handle(EntityPlayerMP player);

    /**
     * onMessage returns this value directly, so any reply from an override is produced before
     * handle has run on the server thread.
     */
    @Nullable
    public IMessage getReply(MessageContext ctx) {
        return null;
    }

    public static class ServerPacketHandler implements IMessageHandler<ServerPacket, IMessage> {

        public ServerPacketHandler() {

        }

        @Override
        public IMessage onMessage(final ServerPacket message, final MessageContext ctx) {
            if(ctx.side != Side.SERVER) {
                return null; // Should never occur that this packet is received on the client!
            }
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            // Netty delivers messages on a network thread, so the world access is queued onto the
            // server's main thread instead of running here.
            player.func_71121_q().func_152344_a(() -> {
                // handle is skipped when the block at the sender's own position is not loaded.
                if (player.field_70170_p.func_175667_e(player.func_180425_c())) {
                    message.handle(player);
                }
            });
            return message.getReply(ctx);
        }

    }

}
