/*
 * Asks the server to mount or dismount the sending player on a rideable parasite. handle resolves
 * both ids in the sender's world. It acts only when the mount implements IRideableParasite and the
 * player id resolves to the sender itself. Mounting also requires the parasite's mount flag to
 * hold that player's id and the player to be riding nothing. On success the player copies the
 * parasite's two rotation fields.
 */
package com.calvaro.network;

import com.calvaro.entity.parasites.IRideableParasite;

import javax.annotation.Nonnull;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.PacketBuffer;

public class MountPacket extends ServerPacket {
	int playerId, mountId;
	boolean mounting;
	
	public MountPacket() {
	
	}
	
	public MountPacket(int playerId, int mountId, boolean mounting) {
		this.playerId = playerId;
		this.mountId = mountId;
		this.mounting = mounting;
	}
	
	@Override
	public void readPacket(@Nonnull PacketBuffer buf) {
		playerId = buf.readInt();
		mountId = buf.readInt();
		mounting = buf.readBoolean();
	}
	
	@Override
	public void writePacket(@Nonnull PacketBuffer buf) {
		buf.writeInt(playerId);
		buf.writeInt(mountId);
		buf.writeBoolean(mounting);
	}
	
	@Override
	public void handle(EntityPlayerMP player) {
		Entity parasite = player.field_70170_p.func_73045_a(mountId);
		if (!(parasite instanceof IRideableParasite)) return;
		Entity mounter = player.field_70170_p.func_73045_a(playerId);
		// Any id other than the sender's own entity is rejected, so a packet can only affect the
		// player who sent it.
		if (mounter == null || mounter != player) return;
		if (mounting) {
			if (((IRideableParasite) parasite).calvaro$getMountFlag() != playerId) return;
			if (mounter.func_184187_bx() != null) return;
			mounter.func_184205_a(parasite, true);
			mounter.field_70177_z = parasite.field_70177_z;
			mounter.field_70125_A = parasite.field_70125_A;
		} else {
			// Dismounting happens only when func_184186_bw on the parasite returns true. Otherwise
			// a dismount request is ignored.
			if (parasite.func_184186_bw()) {
				mounter.func_184210_p();
			}
		}
	}
}
