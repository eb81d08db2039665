/*
 * Tells clients that a latch has attached to a player. Both entity ids are sent as two ints.
 * handle finds the player through the proxy and the latch by id in the client world. When both
 * exist and the player has parasite data, it sets a jaw animation time of 10 and a hide cooldown
 * of 20, and makes the player the latch's owner.
 */
package com.calvaro.network;

import com.calvaro.SRPCNetwork;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.entity.parasites.EntityLatch;
import com.calvaro.util.ParasiteInteractions;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;

/**
 * Packet for tracking Latches onto a player.
 * Used in CalvaRo.
 */
public class SRPCLatchTrackPacket extends ClientPacket {
	
	/**Player ID**/
	int playerId;
	/**Latch ID**/
	int latchId;
	
	public SRPCLatchTrackPacket() {}
	
	/**@param playerId - Latched Player.
	 * @param latchId - Latch Id.*/
	public SRPCLatchTrackPacket(int playerId, int latchId) {
		this.playerId = playerId;
		this.latchId = latchId;
	}
	
	@Override
	public void writePacket(@Nonnull PacketBuffer buf) {
		buf.writeInt(this.playerId);
		buf.writeInt(this.latchId);
	}
	
	@Override
	public void readPacket(@Nonnull PacketBuffer buf) {
		this.playerId = buf.readInt();
		this.latchId = buf.readInt();
	}
	
	@Override
	public void handle(EntityPlayer player) {
		World world = player.field_70170_p;
		EntityPlayer otherPlayer = SRPCNetwork.proxy.getPlayer(player, world, this.playerId);
		EntityLatch latch = EntityLatch.getFromWorld(world, this.latchId);
		// If either lookup fails, or the player has no parasite data, the packet is dropped with
		// nothing changed.
		if(otherPlayer != null && latch != null) {
			ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(otherPlayer);
            if(parasitePlayer == null) return;
            parasitePlayer.setJawOpenAnimTime(10);
            parasitePlayer.setHideCooldown(20);
            latch.setOwner(otherPlayer);
		}
		
		
	}
}
