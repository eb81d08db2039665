/*
 * Delivers one synced configuration section to the client as an ordinal plus an NBT payload. It
 * then refreshes client state that depends on configuration: the derived config values, the JEI
 * integration, and the biomass caches and drop map for the player's world.
 */
package com.calvaro.network;

import com.calvaro.SRPCCompat;
import com.calvaro.SRPCReference;
import com.calvaro.config.ConfigSyncer;
import com.calvaro.handler.ConfigHandler;
import com.calvaro.util.biomass.BiomassManager;

import java.io.IOException;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class SyncedConfigUpdatePacket extends ClientPacket {

    int ordinal;
    NBTTagCompound payload;

    public SyncedConfigUpdatePacket() {
    }

    public SyncedConfigUpdatePacket(int ordinal, NBTTagCompound payload) {
        this.ordinal = ordinal;
        // A null payload is replaced by an empty compound, so writePacket always sends a real tag.
        this.payload = payload == null ? new NBTTagCompound() : payload;
    }

    @Override
    public void readPacket(@Nonnull PacketBuffer buffer) {
        this.ordinal = buffer.readInt();
        try {
            this.payload = buffer.func_150793_b();
        } catch (IOException e) {
            // On failure, payload keeps its previous value, which is null on a freshly built
            // packet, and handle still passes it to ConfigSyncer.
            SRPCReference.logger.error("Config Packet sync failed.");
        }
    }

    @Override
    public void writePacket(@Nonnull PacketBuffer buffer) {
        buffer.writeInt(this.ordinal);
        buffer.func_150786_a(this.payload);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void handle(EntityPlayer player) {
        // The payload is applied first so that updateSecondaryConfigValues and the biomass
        // refreshes after it read the new values.
        ConfigSyncer.receivePayload(this.ordinal, this.payload);
        ConfigHandler.updateSecondaryConfigValues();
        SRPCCompat.jei.actClient();
        BiomassManager.setCaches(player.field_70170_p);
        BiomassManager.populateDropMap(player.field_70170_p);
    }
}
