/*
 * Server-to-client half of the mount fly-state sync. After SendMountStatePacket updates a rideable
 * parasite on the server, this packet carries the entity id and the resulting state byte to every
 * tracking client. Each of those clients stores the state on its copy of the entity.
 */
package com.calvaro.network;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.calvaro.SRPCReference;
import com.calvaro.entity.parasites.IRideableParasite;

import javax.annotation.Nonnull;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;

public class TrackMountStatePacket extends ClientPacket {

    int entityId;
    byte state;

    public TrackMountStatePacket() {

    }

    public <T extends EntityParasiteBase & IRideableParasite> TrackMountStatePacket(T parasite) {
        entityId = parasite.func_145782_y();
        state = parasite.calvaro$getFlyState();
    }

    @Override
    public void readPacket(@Nonnull PacketBuffer buffer) {
        entityId = buffer.readInt();
        state = buffer.readByte();
    }

    @Override
    public void writePacket(@Nonnull PacketBuffer buffer) {
        buffer.writeInt(entityId);
        buffer.writeByte(state);
    }

    @Override
    public void handle(EntityPlayer player) {
        World world = player.field_70170_p;
        Entity entity = world.func_73045_a(entityId);

        // There is no rider check here, so every tracking client applies the state, not only the
        // rider's client, and all of them see the same value.
        if (entity instanceof IRideableParasite) {
            IRideableParasite rideable = (IRideableParasite) entity;
            // The byte is applied as received, so it already carries the on-ground bit 4 that the
            // server set in SendMountStatePacket.
            rideable.calvaro$setFlyState(state);
        } else {
            SRPCReference.logger.error("INVALID ENTITY ID");
        }

    }
}
