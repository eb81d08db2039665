/*
 * Forwards a text message and three display parameters from server to client, where the proxy's
 * receiveMessage handles them. The packet itself only serialises the values in string, int, int,
 * boolean order.
 */
package com.calvaro.network;

import com.calvaro.SRPCNetwork;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class StrangeMessagePacket extends ClientPacket {

    String message;
    int div;
    int read;
    boolean translate;

    public StrangeMessagePacket() {
    }

    public StrangeMessagePacket(String message, int div, int read, boolean translate) {
        this.message = message;
        this.div = div;
        this.read = read;
        this.translate = translate;
    }

    @Override
    public void writePacket(@Nonnull PacketBuffer buffer) {
        buffer.func_180714_a(message);
        buffer.writeInt(div);
        buffer.writeInt(read);
        buffer.writeBoolean(translate);
    }

    @Override
    public void readPacket(@Nonnull PacketBuffer buffer) {
        // An incoming string longer than 99999 characters makes the read throw, which limits how
        // much text one packet can carry.
        message = buffer.func_150789_c(99999);
        div = buffer.readInt();
        read = buffer.readInt();
        translate = buffer.readBoolean();
    }

    @Override
    public void handle(EntityPlayer player) {
        SRPCNetwork.proxy.receiveMessage(message, div, read, translate);
    }
}
