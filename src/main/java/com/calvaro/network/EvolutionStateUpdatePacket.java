/*
 * Client-bound message carrying an evolution phase, its cooldown, a dimension id and the world
 * time, taken from EvolutionPhaseData and the sending world. On handling, the phase and cooldown
 * go into static SuspiciousVariables fields only when the client player is in the same dimension.
 * The world time is sent but handle does not read it.
 */
package com.calvaro.network;

import com.calvaro.util.EvolutionPhaseData;
import com.calvaro.util.SuspiciousVariables;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;

public class EvolutionStateUpdatePacket extends ClientPacket {
    byte phase;
    int cooldown;
    int dim;
    long worldTime;

    public EvolutionStateUpdatePacket() {}

    public EvolutionStateUpdatePacket(EvolutionPhaseData instance, World world) {
        this.phase = instance.getEvolutionPhase();
        this.dim = world.field_73011_w.getDimension();
        this.cooldown = instance.getCooldownValue();
        this.worldTime = world.func_72820_D();
    }

    @Override
    public void writePacket(@Nonnull PacketBuffer buffer) {
        buffer.writeByte(this.phase);
        buffer.writeInt(this.dim);
        buffer.writeInt(this.cooldown);
        buffer.writeLong(this.worldTime);
    }

    @Override
    public void readPacket(@Nonnull PacketBuffer buffer) {
        this.phase = buffer.readByte();
        this.dim = buffer.readInt();
        this.cooldown = buffer.readInt();
        this.worldTime = buffer.readLong();
    }

    @Override
    public void handle(EntityPlayer player) {
        // A client in another dimension keeps its previous static values.
        if(player.field_70170_p.field_73011_w.getDimension() != this.dim)
            return;
        SuspiciousVariables.evolutionPhase = this.phase;
        SuspiciousVariables.phaseCooldown = this.cooldown;
    }
}
