/*
 * Tells the client to convert the biome around a block position to or from the salt biome. The
 * position travels as three ints, and the flag picks which SaltUtil call handle makes.
 */
package com.calvaro.network;

import com.calvaro.util.SaltUtil;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;

public class SaltBiomePacket extends ClientPacket {
    private BlockPos blockPos;
    private boolean infest;

    public SaltBiomePacket() {
    }

    public SaltBiomePacket(BlockPos pos, boolean infest) {
        this.blockPos = pos;
        this.infest = infest;
    }

    @Override
    public void readPacket(@Nonnull PacketBuffer buffer) {
        blockPos = new BlockPos(buffer.readInt(), buffer.readInt(), buffer.readInt());
        infest = buffer.readBoolean();
    }

    @Override
    public void writePacket(@Nonnull PacketBuffer buffer) {
        // Coordinates go out as x, y, z ints, in the same order the BlockPos constructor in
        // readPacket consumes them.
        buffer.writeInt(blockPos.func_177958_n());
        buffer.writeInt(blockPos.func_177956_o());
        buffer.writeInt(blockPos.func_177952_p());
        buffer.writeBoolean(infest);
    }

    @Override
    public void handle(EntityPlayer player) {
        if (infest) {
            SaltUtil.changeToSaltBiome(player.field_70170_p, blockPos);
        } else {
            // Reverting passes a fixed 16 to SaltUtil, while the infest branch passes no such
            // value.
            SaltUtil.changeFromSaltBiome(player.field_70170_p, blockPos, 16);
        }
    }
}
