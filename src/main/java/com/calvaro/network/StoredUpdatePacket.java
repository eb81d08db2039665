/*
 * Sends only a player's stored NBT compound to clients, without the rest of the capability state.
 * handle resolves the player by id and sets the client-side stored data. It also sets
 * SuspiciousVariables.storeFlash to 40 whenever the new data is non-null.
 */
package com.calvaro.network;

import com.calvaro.SRPCNetwork;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.SuspiciousVariables;

import java.io.IOException;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;

public class StoredUpdatePacket extends ClientPacket {

    int playerId;
    NBTTagCompound stored;

    public StoredUpdatePacket() {}

    public StoredUpdatePacket(EntityPlayer player, ParasitePlayer parasitePlayer) {
        this.playerId = player.func_145782_y();
        this.stored = parasitePlayer.getStoredNBT();
    }

    @Override
    public void writePacket(@Nonnull PacketBuffer buffer) {
        buffer.writeInt(playerId);
        buffer.func_150786_a(stored);
    }

    @Override
    public void readPacket(@Nonnull PacketBuffer buffer) {
        playerId = buffer.readInt();
        try {
            this.stored = buffer.func_150793_b();
        } catch (IOException e) {
            // A read failure yields null, which handle treats like an empty store: storeFlash
            // stays unchanged and setStoredNBT receives null.
            this.stored = null;
        }
    }

    @Override
    public void handle(EntityPlayer player) {
        World world = player.field_70170_p;

        EntityPlayer player2 = SRPCNetwork.proxy.getPlayer(player, world, playerId);
        if (player2 == null) return;

        ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player2);
        if (parasitePlayer == null) return;

        if (this.stored != null) {
            // Only non-null data sets storeFlash, so a packet that clears the compound leaves it
            // as it was.
            SuspiciousVariables.storeFlash = 40;
        }

        parasitePlayer.setStoredNBT(stored);
    }
}
