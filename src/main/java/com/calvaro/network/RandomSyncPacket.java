/*
 * Copies one player's synced fear random state, an array of doubles plus a current index, from
 * server to client. The constructor reads both from the player cast to IFearRandom. The packet
 * sends the player id, the index and then the doubles, and handle applies them to the player found
 * by that id.
 */
package com.calvaro.network;

import com.calvaro.SRPCNetwork;
import com.calvaro.entity.IFearRandom;
import com.calvaro.util.SyncedRandom;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;

public class RandomSyncPacket extends ClientPacket {
    double[] randomvalue;
    int playerId;
    int randIndex;

    public RandomSyncPacket() {}

    public RandomSyncPacket(EntityPlayer player) {
        this.randomvalue = ((IFearRandom)player).calvaro$getFearRNG().get();
        this.randIndex = ((IFearRandom)player).calvaro$getFearRNG().getIndex();
        this.playerId = player.func_145782_y();
    }

    @Override
    public void readPacket(@Nonnull PacketBuffer buffer) {
        playerId = buffer.readInt();
        randIndex = buffer.readInt();
        randomvalue = SyncedRandom.readDoubles(buffer);
    }

    @Override
    public void writePacket(@Nonnull PacketBuffer buffer) {
        buffer.writeInt(this.playerId);
        buffer.writeInt(this.randIndex);
        SyncedRandom.writeDoubles(buffer,this.randomvalue);
    }

    @Override
    public void handle(EntityPlayer player) {
        World world = player.field_70170_p;
        EntityPlayer otherPlayer = SRPCNetwork.proxy.getPlayer(player,world,playerId);
        // The packet is ignored if no player is found or the player does not implement
        // IFearRandom, since instanceof is false for null.
        if(!(otherPlayer instanceof IFearRandom)) return;
        IFearRandom fearHolder = (IFearRandom)otherPlayer;
        fearHolder.calvaro$getFearRNG().setIndex(randIndex);
        fearHolder.calvaro$getFearRNG().set(randomvalue);
    }
}
