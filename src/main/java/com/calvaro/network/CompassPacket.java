/*
 * Client-bound message carrying a block position and a type byte. With type 0, the handler stores
 * the position in the static ItemSaltineCompass.orig; any other type is ignored.
 */
package com.calvaro.network;

import com.calvaro.item.ItemSaltineCompass;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;

public class CompassPacket extends ClientPacket {

    private BlockPos blockPos;
    private byte type;

    public CompassPacket() {}

    /**
     * The doubles become a BlockPos here, so only integer block coordinates are sent.
     */
    public CompassPacket(double x, double y, double z, byte type) {
        this.blockPos = new BlockPos(x, y, z);
        this.type = type;
    }

    public CompassPacket(BlockPos pos, byte type) {
        this.blockPos = pos;
        this.type = type;
    }

    @Override
    public void readPacket(@Nonnull PacketBuffer buffer) {
        // The three ints are read in the same order writePacket writes them, followed by the type
        // byte.
        this.blockPos = new BlockPos(buffer.readInt(), buffer.readInt(), buffer.readInt());
        this.type = buffer.readByte();
    }

    @Override
    public void writePacket(@Nonnull PacketBuffer buffer) {
        buffer.writeInt(this.blockPos.func_177958_n());
        buffer.writeInt(blockPos.func_177956_o());
        buffer.writeInt(blockPos.func_177952_p());
        buffer.writeByte(this.type);
    }

    @Override
    public void handle(EntityPlayer player) {
        if(this.type == 0)
            ItemSaltineCompass.orig = this.blockPos;
    }
}
