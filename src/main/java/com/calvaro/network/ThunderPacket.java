package com.calvaro.network;

import com.calvaro.entity.sentinels.EntityAuricLightningBolt;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

/**
 * Makes an auric lightning bolt appear on the client at the given spot. The bolt is effect-only,
 * as the server's.
 */
public class ThunderPacket extends ClientPacket {

	double x, y, z;

	public ThunderPacket() {}

	public ThunderPacket(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public void writePacket(@Nonnull PacketBuffer buf) {
		buf.writeDouble(this.x);
		buf.writeDouble(this.y);
		buf.writeDouble(this.z);
	}

	@Override
	public void readPacket(@Nonnull PacketBuffer buf) {
		this.x = buf.readDouble();
		this.y = buf.readDouble();
		this.z = buf.readDouble();
	}

	@Override
	public void handle(EntityPlayer player) {
		player.field_70170_p.func_72942_c(new EntityAuricLightningBolt(player.field_70170_p, this.x, this.y, this.z, true));
	}
}
