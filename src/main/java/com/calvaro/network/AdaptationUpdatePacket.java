/*
 * Syncs a player's bloom and resistance data from server to client as an entity id, an int and an
 * NBT compound. readPacket must consume the fields in the order writePacket wrote them. On the
 * client, handle loads the values into the matching ParasitePlayer, recomputes derived
 * malleability fields and, if that player is the local one with GuiMalleability open, refreshes
 * its resistance buttons.
 */
package com.calvaro.network;

import com.calvaro.SRPCNetwork;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.client.gui.GuiMalleability;
import com.calvaro.util.ParasiteInteractions;

import java.io.IOException;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class AdaptationUpdatePacket extends ClientPacket
{
	int playerId;
	int bloom;
	NBTTagCompound res;
	
	/**
	 * Empty instance for decoding; readPacket fills the fields.
	 */
	public AdaptationUpdatePacket() {}
	
	public AdaptationUpdatePacket(EntityPlayer player, ParasitePlayer pp)
	{
		this.playerId = player.func_145782_y();
		this.bloom = pp.getBloom();
		// The resistances are captured when the packet is built, so later changes on the sender
		// are not included.
		this.res = pp.writeResNBT(new NBTTagCompound());
	}

	@Override
	public void writePacket(@Nonnull PacketBuffer buf)
	{
		buf.writeInt(playerId);
		buf.writeInt(bloom);
		buf.func_150786_a(res);
	}

	@Override
	public void readPacket(@Nonnull PacketBuffer buf)
	{
		playerId = buf.readInt();
		bloom = buf.readInt();
		try
		{
			// If the compound cannot be read, an empty one is used instead, so bloom is still
			// applied.
			res = buf.func_150793_b();
		}
		catch (IOException e)
		{
			res = new NBTTagCompound();
		}
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void handle(EntityPlayer player)
	{
		World world = player.field_70170_p;
		EntityPlayer sp = SRPCNetwork.proxy.getPlayer(player, world, playerId);
		if (sp == null)
			return;
		
		ParasitePlayer pp = ParasiteInteractions.getInstance(sp);
		if (pp == null)
			return;
		// Resistances and bloom are stored before updateMallFields so the recomputation sees the
		// new values.
		pp.readResNBT(res);
		pp.setBloom(bloom);
		pp.updateMallFields();
		// Only the local player's own update touches the screen; updates for other players leave
		// the GUI alone.
		if (player == sp && Minecraft.func_71410_x().field_71462_r instanceof GuiMalleability)
			((GuiMalleability) Minecraft.func_71410_x().field_71462_r).updateResButtons();
	}
}
