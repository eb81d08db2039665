/*
 * Carries a rider's requested fly state for a rideable parasite from client to server. The server
 * keeps only the low two bits, adds its own on-ground flag and stores the result on the mount. It
 * then rebroadcasts the state to every client tracking the mount through TrackMountStatePacket.
 */
package com.calvaro.network;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.calvaro.SRPCNetwork;
import com.calvaro.SRPCReference;
import com.calvaro.entity.parasites.IRideableParasite;

import javax.annotation.Nonnull;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;

public class SendMountStatePacket extends ServerPacket {

    int entityId;
    byte state;

    public SendMountStatePacket() {
    }

    public <T extends EntityParasiteBase & IRideableParasite> SendMountStatePacket(T parasite) {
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
    public void handle(EntityPlayerMP player) {
        World world = player.field_70170_p;
        Entity entity = world.func_73045_a(entityId);

        if (entity instanceof IRideableParasite && entity instanceof EntityParasiteBase) {
            // Only the player currently riding this entity may change its state; packets from any
            // other sender are ignored without logging.
            if (player.func_184187_bx() != entity) return;

            EntityParasiteBase parasite = (EntityParasiteBase) entity;
            IRideableParasite rideable = (IRideableParasite) entity;

            // Masking to the low two bits discards any client-supplied bit 4, so that bit comes
            // only from the server's on-ground check below. For example, a received 7 becomes 3,
            // and turns back into 7 only if the mount is on the ground.
            state &= 3;

            if (parasite.field_70122_E) {
                state |= 4;
            }

            rideable.calvaro$setFlyState(state);
            // The cast to the intersection type satisfies the TrackMountStatePacket constructor's
            // bounds; the two instanceof checks above guarantee that it holds.
            SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new TrackMountStatePacket((EntityParasiteBase & IRideableParasite) rideable), parasite);
        } else {
            SRPCReference.logger.error("INVALID ENTITY ID");
        }

    }
}
