package com.calvaro.network;

import com.calvaro.handler.PressHandler;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.PacketBuffer;

/**
 * Tells the server what key a player has pressed, using {@link com.calvaro.handler.PressHandler}.
 */
public class SRPCKeyPressedPacket extends ServerPacket {
	
	/**Key Id**/
	int id;
	/**Id of entity key acts on**/
	int pointedId;
	
	public SRPCKeyPressedPacket() {}
	
	/**@param id - Packet Key Id
	 * @param pointedId - Entity Id key acts on*/
	public SRPCKeyPressedPacket(int id, int pointedId) {
		this.id = id;
		this.pointedId = pointedId;
	}
	
	@Override
	public void writePacket(@Nonnull PacketBuffer buf) {
		// Write order, key id then pointed entity id, must match readPacket.
		buf.writeInt(this.id);
		buf.writeInt(this.pointedId);
	}
	
	@Override
	public void readPacket(@Nonnull PacketBuffer buf) {
		this.id = buf.readInt();
		this.pointedId = buf.readInt();
	}

	@Override
	public void handle(EntityPlayerMP player) {
		// Both values are passed on as received; what they mean is decided by PressHandler.
		PressHandler.doButtonAction(player, this.id, this.pointedId);
	}
}
