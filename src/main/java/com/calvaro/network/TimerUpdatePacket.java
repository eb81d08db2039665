/*
 * Pushes a timer and an ante value from server to client and stores them in SRPCSaveData's static
 * client-side fields, replacing whatever values were there before.
 */
package com.calvaro.network;

import com.calvaro.util.SRPCSaveData;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class TimerUpdatePacket extends ClientPacket {

    long timer;
    int ante;

    public TimerUpdatePacket() {

    }

    public TimerUpdatePacket(long timer, int ante) {
        this.timer = timer;
        this.ante = ante;
    }

    @Override
    public void writePacket(@Nonnull PacketBuffer buffer) {
        // The timer goes out as an 8-byte long followed by the ante as a 4-byte int, 12 bytes in
        // total.
        buffer.writeLong(timer);
        buffer.writeInt(ante);
    }

    @Override
    public void readPacket(@Nonnull PacketBuffer buffer) {
        timer = buffer.readLong();
        ante = buffer.readInt();
    }

    @Override
    public void handle(EntityPlayer player) {
        SRPCSaveData.timerClient = this.timer;
        SRPCSaveData.anteClient =this.ante;
    }
}
