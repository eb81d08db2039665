/*
 * Mirrors a living entity's incensed value from its EnhancedMob to the client. The constructor
 * snapshots the value at send time. handle looks the entity up by id in the client world and
 * writes the value into its EnhancedMob capability. It does nothing if the entity is missing, is
 * not living, or has no capability.
 */
package com.calvaro.network;

import com.calvaro.capability.CapabilityEnhancedMob;
import com.calvaro.capability.EnhancedMob;

import javax.annotation.Nonnull;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class IncensedPacket extends ClientPacket {
	int livingID;
	int incensed;
	
	public IncensedPacket() {
	
	}
	
	public IncensedPacket(EntityLivingBase living, EnhancedMob mob) {
		livingID = living.func_145782_y();
		incensed = mob.getIncensed();
	}
	
	@Override
	public void readPacket(@Nonnull PacketBuffer buffer) {
		livingID = buffer.readInt();
		incensed = buffer.readInt();
	}
	
	@Override
	public void writePacket(@Nonnull PacketBuffer buffer) {
		buffer.writeInt(livingID);
		buffer.writeInt(incensed);
	}
	
	@Override
	public void handle(EntityPlayer player) {
		Entity entity = player.field_70170_p.func_73045_a(livingID);
		if (!(entity instanceof EntityLivingBase)) return;
		EnhancedMob mob = CapabilityEnhancedMob.getEnhancedMob((EntityLivingBase) entity);
		if (mob != null) mob.setIncensed(incensed);
	}
}
