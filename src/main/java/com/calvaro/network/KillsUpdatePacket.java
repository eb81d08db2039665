/*
 * Sets the kill count stored in a player's ParasitePlayer data on the receiving client to the
 * value the sender supplied. Player id and kill count travel as two ints in that order. handle
 * quietly drops the update when the id resolves to no player, or the player has no parasite data.
 */
package com.calvaro.network;

import com.calvaro.SRPCNetwork;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.util.ParasiteInteractions;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;

@SuppressWarnings("unused")
public class KillsUpdatePacket extends ClientPacket {
	int playerId;
	int kills;
	
	public KillsUpdatePacket() {}
	public KillsUpdatePacket(int playerId, int kills) {
		this.playerId = playerId;
		this.kills = kills;
	}
	
	@Override
	public void writePacket(@Nonnull PacketBuffer buffer) {
		buffer.writeInt(playerId);
		buffer.writeInt(kills);
	}
	
	@Override
	public void readPacket(@Nonnull PacketBuffer buffer) {
		playerId = buffer.readInt();
		kills = buffer.readInt();
	}
	
	@Override
	public void handle(EntityPlayer player) {
		World world = player.field_70170_p;
		EntityPlayer target = SRPCNetwork.proxy.getPlayer(player, world, playerId);
		if (target == null) return;
		ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(target);
		if (parasitePlayer == null) {
			return;
		}
		// Replaces the stored count, so sending a lower number lowers it.
		parasitePlayer.setKills(kills);
	}
}
