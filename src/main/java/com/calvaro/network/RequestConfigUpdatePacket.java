/*
 * Carries no data; on arrival the server passes the sending player to
 * ConfigSyncer.sendPayloadToPlayer, so the client gets the config payload whenever it sends this
 * empty packet.
 */
package com.calvaro.network;

import com.calvaro.config.ConfigSyncer;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.PacketBuffer;

/**
 * Re-sends the config to the client.
 */
public class RequestConfigUpdatePacket extends ServerPacket {

	public RequestConfigUpdatePacket() {}
	

    @Override
    public void readPacket(@Nonnull PacketBuffer buffer) {

    }

    @Override
    public void writePacket(@Nonnull PacketBuffer buffer) {

    }

    @Override
    public void handle(EntityPlayerMP player) {
        ConfigSyncer.sendPayloadToPlayer(player);
    }
}
