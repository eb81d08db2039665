/*
 * Relays a status byte for a player to the client, where it is played through a temporary
 * EntitySurrogate built from that player. handle resolves the player and its ParasitePlayer data.
 * Only parasite players who are not currently hiding trigger the status. A missing player or
 * missing data ends the handler early.
 */
package com.calvaro.network;

import com.calvaro.SRPCNetwork;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.entity.parasites.EntitySurrogate;
import com.calvaro.util.ParasiteInteractions;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SuppressWarnings("unused")
public class ParticleStatusPacket extends ClientPacket {
	
	int playerId;
	/**
	 * Passed unchanged to func_70103_a on the surrogate.
	 */
	byte status;
	
	public ParticleStatusPacket() {}
	
	public ParticleStatusPacket(EntityPlayer player, byte status) {
		this.playerId = player.func_145782_y();
		this.status = status;
	}
	
	@Override
	public void readPacket(@Nonnull PacketBuffer buffer) {
		playerId = buffer.readInt();
		status = buffer.readByte();
	}
	
	@Override
	public void writePacket(@Nonnull PacketBuffer buffer) {
		buffer.writeInt(playerId);
		buffer.writeByte(status);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void handle (EntityPlayer player) {
		super.handle(player);
		EntityPlayer target = SRPCNetwork.proxy.getPlayer(player, player.field_70170_p, playerId);
		if (target == null) return;
		ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(target);
		if (parasitePlayer == null) {
			return;
		}
		if(parasitePlayer.isParasite()) {
			if(!parasitePlayer.isHiding()) {
				// a throwaway surrogate plays the status effect for the player
				EntitySurrogate surrogate = new EntitySurrogate(target);
				surrogate.func_70103_a(status);
			}
		}
		
	}
}
