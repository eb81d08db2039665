/*
 * Carries a player's entity id to the client and applies cutTendril to that player's
 * ParasitePlayer data there. The handler resolves the id through the network proxy and drops the
 * packet when the player or its data cannot be found. When the affected player is the receiving
 * client's own player, it also refreshes GuiMalleability if that screen is open.
 */
package com.calvaro.network;

import com.calvaro.SRPCNetwork;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.client.gui.GuiMalleability;
import com.calvaro.util.ParasiteInteractions;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SuppressWarnings("unused")
public class HeadSeveredPacket extends ClientPacket {
	/**
	 * Entity id of the affected player. The no-argument constructor leaves it 0 until readPacket
	 * fills it.
	 */
	int playerId;
	
	public HeadSeveredPacket() {}
	
	public HeadSeveredPacket(EntityPlayer player) {
		playerId = player.func_145782_y();
	}
	
	@Override
	public void writePacket(@Nonnull PacketBuffer buffer) {
		buffer.writeInt(playerId);
	}
	
	@Override
	public void readPacket(@Nonnull PacketBuffer buffer) {
		playerId = buffer.readInt();
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void handle(EntityPlayer player) {
		World world = player.field_70170_p;
		EntityPlayer target = SRPCNetwork.proxy.getPlayer(player, world, playerId);
		if (target == null) return;
		ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(target);
		if (parasitePlayer == null) {
			return;
		}
		parasitePlayer.cutTendril(target);
		// Tendril cuts on other players leave the GUI alone. The current screen is read again
		// through the client instance for the cast.
		if (player == target && Minecraft.func_71410_x().field_71462_r instanceof GuiMalleability) {
			((GuiMalleability) Minecraft.func_71410_x().field_71462_r).updateResButtons();
		}
	}
}
