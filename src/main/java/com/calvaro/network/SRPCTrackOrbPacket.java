/*
 * Syncs which player an orb is following, and whether it follows, from the sender to clients. The
 * sending constructor reads both through the IModifiedOrb interface that the orb entity is
 * expected to implement. On the client, handle resolves the orb and the player by network id and
 * applies the follow state. If that player's capability says they are a parasite, handle also
 * records the orb there.
 */
package com.calvaro.network;

import com.dhanantry.scapeandrunparasites.entity.EntityScaryOrb;
import com.calvaro.SRPCNetwork;
import com.calvaro.SRPCReference;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.entity.IModifiedOrb;
import com.calvaro.util.ParasiteInteractions;

import javax.annotation.Nonnull;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;

public class SRPCTrackOrbPacket extends ClientPacket {

    int id;
    /**
     * Network id of the followed player, or -1 when the orb has no player.
     */
    int playerid;
    boolean follow;
    public SRPCTrackOrbPacket() {
    }

    public SRPCTrackOrbPacket(@Nonnull EntityScaryOrb orb) {
        id = orb.func_145782_y();
        // The assertion only runs when assertions are enabled; otherwise an orb that is not an
        // IModifiedOrb fails at the cast below with a ClassCastException.
        assert orb instanceof IModifiedOrb : "Cotesia Glomerata Mixins likely failed to apply";
        IModifiedOrb modorb = (IModifiedOrb) orb;
        EntityPlayer player = modorb.calvaro$getPlayerFollowing();
        follow = modorb.calvaro$isFollowing();
        playerid = player == null ? -1 : player.func_145782_y();
    }

    @Override
    public void writePacket(@Nonnull PacketBuffer buffer) {
        buffer.writeInt(id);
        buffer.writeInt(playerid);
        buffer.writeBoolean(follow);
    }

    @Override
    public void readPacket(@Nonnull PacketBuffer buffer) {
        id = buffer.readInt();
        playerid = buffer.readInt();
        follow = buffer.readBoolean();
    }

    @Override
    public void handle(EntityPlayer player) {
        World world = player.field_70170_p;
        Entity entity = world.func_73045_a(id);
        if (entity instanceof IModifiedOrb) {
            IModifiedOrb orb = (IModifiedOrb) entity;
            assert orb instanceof EntityScaryOrb;

            // A -1 id returns before setPlayerFollowing, so the orb's current target and follow
            // flag stay as they were on this client.
            if (playerid == -1) return;
            EntityPlayer player2 = SRPCNetwork.proxy.getPlayer(player, world, playerid);

            // player2 may be null when the proxy finds no player for the id; the follow state is
            // still set with that null player.
            orb.calvaro$setPlayerFollowing(player2, follow);

            if (player2 != null) {
                ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player2);
                if (parasitePlayer != null && parasitePlayer.isParasite()) {
                    parasitePlayer.orb = (EntityScaryOrb) orb;
                }
            }
        } else {
            SRPCReference.logger.error("INVALID ENTITY ID");
        }

    }
}
