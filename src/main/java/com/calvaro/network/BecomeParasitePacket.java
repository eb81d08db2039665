/*
 * Applies a player's conversion to a parasite on the receiving side. The packet carries the
 * player's entity id and the kill count read when it was built. handle resolves that player and
 * its ParasitePlayer, switches off flying, marks it a parasite that is not hiding, sets a hide
 * cooldown of 20 and stores the kills. It then shows one large explosion particle at the player's
 * mid-height plus three more jittered around it.
 */
package com.calvaro.network;

import com.calvaro.SRPCNetwork;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.util.ParasiteInteractions;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;

public class BecomeParasitePacket extends ClientPacket
{
	public int playerId;
	public int kills;
	
	public BecomeParasitePacket() {}
	
	public BecomeParasitePacket(EntityPlayer player)
	{
		this.playerId = player.func_145782_y();
		// Kills are read from the sender's side at construction and copied verbatim on receipt.
		this.kills = ParasiteInteractions.getKills(player);
	}

	@Override
	public void writePacket(@Nonnull PacketBuffer buf)
	{
		buf.writeInt(playerId);
		buf.writeInt(kills);
	}
	
	@Override
	public void readPacket(@Nonnull PacketBuffer buf)
	{
		playerId = buf.readInt();
		kills = buf.readInt();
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
		
		sp.field_71075_bZ.field_75100_b = false; //Turn off flight
		
		pp.setIsParasite(true);
		pp.setIsHiding(false);
		// Conversion starts the hide cooldown at 20 rather than zero.
		pp.setHideCooldown(10 * 2);
		pp.setKills(kills);
		// The particle height is the feet position plus half the entity height; for a height of
		// 1.8 that is 0.9 above the feet.
		world.func_175688_a(EnumParticleTypes.EXPLOSION_LARGE, sp.field_70165_t, sp.field_70163_u + (double)(sp.field_70131_O / 2.0F), sp.field_70161_v, 0.0D, 0.0D, 0.0D, new int[0]);

		for(int i = 0; i < 3; ++i)
        {
		    // The three extra bursts are offset on each axis by a Gaussian scaled by 0.1, so most
		    // land within about 0.2 of the centre.
		    double d0 = world.field_73012_v.nextGaussian() * 0.1D;
		    double d1 = world.field_73012_v.nextGaussian() * 0.1D;
		    double d2 = world.field_73012_v.nextGaussian() * 0.1D;
		    world.func_175688_a(EnumParticleTypes.EXPLOSION_LARGE, sp.field_70165_t + d0, sp.field_70163_u + (double)(sp.field_70131_O / 2.0F) + d1, sp.field_70161_v + d2, 0.0D, 0.0D, 0.0D, new int[0]);
		}
	}
}
