/*
 * Tells a client to open the trojan note GUI for the item in the given hand. The hand is written
 * and read with PacketBuffer's enum helpers. handle runs the parent handler before opening the
 * screen.
 */
package com.calvaro.network;

import com.calvaro.item.ItemTrojanNote;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.EnumHand;

@SuppressWarnings("unused")
public class OpenTrojanGUIPacket extends ClientPacket {
	EnumHand hand;
	
	public OpenTrojanGUIPacket() {}
	public OpenTrojanGUIPacket(EnumHand hand) {
		this.hand = hand;
	}
	
	@Override
	public void readPacket(@Nonnull PacketBuffer buffer) {
		hand = buffer.func_179257_a(EnumHand.class);
	}
	
	@Override
	public void writePacket(@Nonnull PacketBuffer buffer) {
		buffer.func_179249_a(hand);
	}
	
	@Override
	public void handle(EntityPlayer player) {
		super.handle(player);
		// Without the world's field_72995_K flag, handle does nothing beyond super.handle.
		if (player.field_70170_p.field_72995_K) {
			ItemTrojanNote.openTrojanGui(player.field_70170_p, player, hand);
		}
	}
}
