/*
 * Mirrors a player's ParasitePlayer capability state to clients. The packet carries the parasite
 * and hiding flags, several counters, a random byte, and two NBT compounds: the stored data and
 * the capability's res data. The sending constructor snapshots the capability, and writePacket and
 * readPacket move the fields in one fixed order. handle finds the target player by id and reloads
 * renderers if the local player's parasite flag flips. It then writes every field back through the
 * capability.
 */
package com.calvaro.network;

import com.calvaro.SRPCNetwork;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.client.RenderUtilsTrimmed;
import com.calvaro.util.ParasiteInteractions;

import java.io.IOException;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;

public class SRPCTrackPlayerPacket extends ClientPacket {
    int playerId;
    boolean isParasite;
    boolean isHiding;
    private int bloom;
    private int kills;
    private int headOff;
    private int slicerHit;
    private byte rng;

    /**
     * Stored may be null; PacketBuffer writes a null compound as a single marker byte and reads it
     * back as null, so the null reaches setStoredNBT unchanged.
     */
    private NBTTagCompound stored;
    private NBTTagCompound res;

    public SRPCTrackPlayerPacket() {
    }

    public SRPCTrackPlayerPacket(int playerId, ParasitePlayer instance) {
        this.playerId = playerId;
        this.isParasite = instance.isParasite();
        this.isHiding = instance.isHiding();
        this.bloom = instance.getBloom();
        this.kills = instance.getKills();
        this.rng = instance.getRng();
        this.stored = instance.getStoredNBT();
        this.headOff = instance.headOff;
        this.slicerHit = instance.slicerHit;
        this.res = instance.writeResNBT(new NBTTagCompound());
    }

    @Override
    public void writePacket(@Nonnull PacketBuffer buffer) {
        buffer.writeInt(playerId);
        buffer.writeBoolean(isParasite);
        buffer.writeBoolean(isHiding);
        buffer.writeInt(bloom);
        buffer.writeInt(kills);
        buffer.writeInt(headOff);
        buffer.writeInt(slicerHit);
        buffer.writeByte(rng);
        buffer.func_150786_a(stored);
        buffer.func_150786_a(res);
    }

    @Override
    public void readPacket(@Nonnull PacketBuffer buffer) {
        playerId = buffer.readInt();
        isParasite = buffer.readBoolean();
        isHiding = buffer.readBoolean();
        bloom = buffer.readInt();
        kills = buffer.readInt();
        headOff = buffer.readInt();
        slicerHit = buffer.readInt();
        rng = buffer.readByte();
        try {
            stored = buffer.func_150793_b();
            res = buffer.func_150793_b();
        } catch (IOException e) {
            stored = null;
            res = new NBTTagCompound();
        }
    }

    @Override
    public void handle(EntityPlayer player) {
        World world = player.field_70170_p;

        EntityPlayer player2 = SRPCNetwork.proxy.getPlayer(player, world, playerId);
        if (player2 == null) return;

        ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player2);
        if (parasitePlayer == null) return;

        // reload renderers when the local player's parasite state changes
        if (player == player2 && parasitePlayer.isParasite() != isParasite) {
            RenderUtilsTrimmed.markRenderersForReload(true);
        }

        // The comparison above has to run before setIsParasite, because afterwards both values
        // would always match and the reload would never fire.
        parasitePlayer.setIsParasite(isParasite);
        parasitePlayer.setIsHiding(isHiding);
        parasitePlayer.setBloom(bloom);
        // updateMallFields runs right after setBloom, so it sees the new bloom and parasite values
        // but still sees the kills, rng and NBT data from before this packet.
        parasitePlayer.updateMallFields();
        parasitePlayer.setKills(kills);
        parasitePlayer.headOff = headOff;
        parasitePlayer.slicerHit = slicerHit;
        parasitePlayer.setRng(rng);
        parasitePlayer.setStoredNBT(stored);
        parasitePlayer.readResNBT(res);
    }
}
