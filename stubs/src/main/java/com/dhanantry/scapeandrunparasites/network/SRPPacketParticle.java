// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.network.SRPPacketParticle): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.network;

import io.netty.buffer.ByteBuf;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SRPPacketParticle implements IMessage {
    private double x, y, z;
    private float width, height;
    private byte type;

    public SRPPacketParticle() {
    }

    public SRPPacketParticle(double x, double y, double z, float width, float height, byte type) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.width = width;
        this.height = height;
        this.type = type;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        x = buf.readDouble();
        y = buf.readDouble();
        z = buf.readDouble();
        width = buf.readFloat();
        height = buf.readFloat();
        type = buf.readByte();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
        buf.writeFloat(width);
        buf.writeFloat(height);
        buf.writeByte(type);
    }

    // Particles are drawing only: the client side does nothing here.
    public static class Handler implements IMessageHandler<SRPPacketParticle, IMessage> {
        @Override
        public IMessage onMessage(SRPPacketParticle message, MessageContext ctx) {
            return null;
        }
    }
}
