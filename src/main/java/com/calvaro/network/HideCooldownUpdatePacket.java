/*
 * Copies a hide cooldown value onto the client's copy of a player's ParasitePlayer data. The two
 * ints are written and read in the same order, player id then cooldown. handle silently ignores
 * ids that resolve to no player, or to a player without parasite data.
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
public class HideCooldownUpdatePacket extends ClientPacket {
	
	int playerId;
	int hideCooldown;
	
	public HideCooldownUpdatePacket() {}
	public HideCooldownUpdatePacket(int playerId , int hc) {
		this.playerId = playerId;
		this.hideCooldown = hc;
	}
	
	@Override
	public void readPacket(@Nonnull PacketBuffer buffer) {
		playerId = buffer.readInt();
		hideCooldown = buffer.readInt();
	}
	
	@Override
	public void writePacket(@Nonnull PacketBuffer buffer) {
		buffer.writeInt(playerId);
		buffer.writeInt(hideCooldown);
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
		// Overwrites rather than adds, so the client value becomes exactly the number sent.
		parasitePlayer.setHideCooldown(hideCooldown);
	}
}
