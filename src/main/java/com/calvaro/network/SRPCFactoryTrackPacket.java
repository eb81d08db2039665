/*
 * Carries a factory entity's full saved compound to the client. The constructor fills a fresh
 * compound through func_70014_b, and the packet sends the int id followed by the compound. handle
 * passes the compound to func_70037_a on the entity with that id in the client world.
 */
package com.calvaro.network;

import com.calvaro.SRPCReference;
import com.calvaro.entity.parasites.EntityParasiteFactory;

import java.io.IOException;

import javax.annotation.Nonnull;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;

/**
 * Packet for syncing a Factory's NBT to the client.
 */
public class SRPCFactoryTrackPacket extends ClientPacket {
	
	/**Factory ID**/
	int id;
	/**Factory NBT**/
	NBTTagCompound nbt;



	public SRPCFactoryTrackPacket() {}
	
	/**@param factory - Factory being tracked.*/
	public SRPCFactoryTrackPacket(EntityParasiteFactory factory) {
		this.id = factory.func_145782_y();
		this.nbt = new NBTTagCompound();
		factory.func_70014_b(this.nbt);
    }
	
	@Override
	public void writePacket(@Nonnull PacketBuffer buf) {
		buf.writeInt(this.id);
		buf.func_150786_a(this.nbt);
	}
	
	@Override
	public void readPacket(@Nonnull PacketBuffer buf) {
		this.id = buf.readInt();
		try {
			this.nbt = buf.func_150793_b();
		} catch (IOException e) {
			// A failed compound read is rethrown as an unchecked exception rather than replaced
			// with a default value.
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public void handle(EntityPlayer player) {
		World world = player.field_70170_p;
		Entity entity = world.func_73045_a(this.id);
		// An id that does not resolve to a factory is logged as an error and otherwise ignored.
		if(entity instanceof EntityParasiteFactory) ((EntityParasiteFactory)entity).func_70037_a(this.nbt);
		else SRPCReference.logger.error("INVALID FACTORY ID");
	}
}
