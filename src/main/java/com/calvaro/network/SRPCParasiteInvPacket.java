/*
 * Syncs one slot of a player's parasite inventory to clients. The constructor reads the stack at
 * that slot from the ParasitePlayer, and the packet carries the player id, slot index and stack in
 * that order. handle puts the stack into the same slot on the matching client-side player.
 */
package com.calvaro.network;

import com.calvaro.SRPCNetwork;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.util.ParasiteInteractions;

import java.io.IOException;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;

/**
 * Packet used to synchronize the {@link ParasitePlayer}'s parasite inventory ({@code ParasiteInv}).
 */
public class SRPCParasiteInvPacket extends ClientPacket {
	
	/**Player ID**/
	private int playerId;
	/**Stack to sync**/
	private ItemStack stack;
	/**Stack Slot**/
	private int slot;

	
	public SRPCParasiteInvPacket() {}
	
	public SRPCParasiteInvPacket(EntityPlayer player, ParasitePlayer parasitePlayer, int slot) {
		this.playerId = player.func_145782_y();
		this.slot = slot;
		// Each packet covers one slot, so several changed slots need several packets.
		this.stack = parasitePlayer.getParasiteInv().func_70301_a(slot);
	}

	@Override
	public void writePacket(@Nonnull PacketBuffer buf) {
		buf.writeInt(this.playerId);
		buf.writeInt(this.slot);
		buf.func_150788_a(this.stack);
	}
	
	@Override
	public void readPacket(@Nonnull PacketBuffer buf) {
		this.playerId = buf.readInt();
		this.slot = buf.readInt();
		try {
			this.stack = buf.func_150791_c();
		} catch (IOException e) {
			// A stack that fails to read becomes the empty stack, so handle then clears that slot
			// rather than leaving it unchanged.
			this.stack = ItemStack.field_190927_a;
		}
	}

	@Override
	public void handle(EntityPlayer player) {
		EntityPlayer otherPlayer = SRPCNetwork.proxy.getPlayer(player, player.field_70170_p, this.playerId);
		if(otherPlayer == null) return;
		ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(otherPlayer);
		
		if(parasitePlayer == null) return;
		parasitePlayer.getParasiteInv().func_70299_a(this.slot, this.stack);
	}

}
