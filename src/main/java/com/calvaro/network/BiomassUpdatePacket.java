/*
 * Copies a player's current and maximum biomass to the receiving side, identified by entity id,
 * into that player's ParasitePlayer.
 */
package com.calvaro.network;

import com.calvaro.SRPCNetwork;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.util.ParasiteInteractions;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;

public class BiomassUpdatePacket extends ClientPacket
{
	int playerId;
	int biomass;
	int maxBiomass;
	
	public BiomassUpdatePacket() {}
	
	/**
	 * The id is passed in rather than read from an entity, so the caller must supply the id of the
	 * player that pp belongs to.
	 */
	public BiomassUpdatePacket(int playerId, ParasitePlayer pp)
	{
		this.playerId = playerId;
		this.biomass = pp.getBiomass();
		this.maxBiomass = pp.getMaxBiomass();
	}

	@Override
	public void writePacket(@Nonnull PacketBuffer buf)
	{
		buf.writeInt(playerId);
		buf.writeInt(biomass);
		buf.writeInt(maxBiomass);
	}

	@Override
	public void readPacket(@Nonnull PacketBuffer buf)
	{
		playerId = buf.readInt();
		biomass = buf.readInt();
		maxBiomass = buf.readInt();
	}
	
	@Override
	public void handle(EntityPlayer player)
	{
		World world = player.field_70170_p;
		EntityPlayer sp = SRPCNetwork.proxy.getPlayer(player, world, playerId);
		if (sp == null)
			return;
		
		ParasitePlayer pp = ParasiteInteractions.getInstance(sp);
		if (pp == null)
			return;

		// The maximum is applied before the current value, so anything setBiomass does with the
		// maximum sees the new limit.
		pp.setMaxBiomass(maxBiomass);
		pp.setBiomass(biomass);
	}
}
