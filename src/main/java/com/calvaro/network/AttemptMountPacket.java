/*
 * Client-side request to mount or dismount a player entity on a rideable parasite. The change is
 * applied locally first and then forwarded to the server as a MountPacket carrying the same ids
 * and flag.
 */
package com.calvaro.network;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.calvaro.SRPCNetwork;
import com.calvaro.entity.parasites.IRideableParasite;

import javax.annotation.Nonnull;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class AttemptMountPacket extends ClientPacket
{
	int playerId;
	int mountId;
	boolean mounting;
	
	public AttemptMountPacket() {}
	
	public AttemptMountPacket(int playerId, EntityParasiteBase mount, boolean mounting)
	{
		this.playerId = playerId;
		this.mountId = mount.func_145782_y();
		this.mounting = mounting;
	}

	@Override
	public void readPacket(@Nonnull PacketBuffer buf)
	{
		this.playerId = buf.readInt();
		this.mountId = buf.readInt();
		this.mounting = buf.readBoolean();
	}

	@Override
	public void writePacket(@Nonnull PacketBuffer buf)
	{
		buf.writeInt(playerId);
		buf.writeInt(mountId);
		buf.writeBoolean(mounting);
	}

	@Override
	public void handle(EntityPlayer player)
	{
		// Both ids are resolved in the handling player's world. A missing or non-rideable mount,
		// or a missing rider, ends handling before anything is forwarded to the server.
		Entity mount = player.field_70170_p.func_73045_a(mountId);
		if (!(mount instanceof IRideableParasite))
			return;
		
		Entity e = player.field_70170_p.func_73045_a(playerId);
		if (e == null)
			return;
		
		if (mounting)
		{
			// The rider is forced onto the mount and given the mount's yaw and pitch so it faces
			// the same way.
			e.func_184205_a(mount, true);
			e.field_70177_z = mount.field_70177_z;
			e.field_70125_A = mount.field_70125_A;
		}
		else if (mount.func_184186_bw())
		{
			e.func_184210_p();
			// A rider that is no longer riding is moved to the mount's position and angles.
			if (!e.func_184218_aH())
				mount.func_82149_j(e);
		}
		SRPCNetwork.PACKET_HANDLER.sendToServer(new MountPacket(playerId, mountId, mounting));
	}
	
}
