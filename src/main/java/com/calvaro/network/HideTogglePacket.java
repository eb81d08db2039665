/*
 * Applies a hide on/off change to a player on the receiving client and plays its effects there.
 * After resolving the player and its ParasitePlayer data, handle stores the new hiding state and
 * resets the hide cooldown to 20. It then plays a sound at the target and spawns four large
 * explosion particles around its middle.
 */
package com.calvaro.network;

import com.calvaro.SRPCNetwork;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.util.ParasiteInteractions;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

/**
 * This just allows the hiding thing to work on other players
 */
@SuppressWarnings("unused")
public class HideTogglePacket extends ClientPacket {
	int playerId;
	/**
	 * True to start hiding, false to stop. It is sent as one boolean after the int id.
	 */
	boolean newState;
	
	public HideTogglePacket() {}
	public HideTogglePacket(int playerId, boolean newState) {
		this.playerId = playerId;
		this.newState = newState;
	}
	
	@Override
	public void writePacket(@Nonnull PacketBuffer buffer) {
		buffer.writeInt(playerId);
		buffer.writeBoolean(newState);
	}
	
	@Override
	public void readPacket(@Nonnull PacketBuffer buffer) {
		playerId = buffer.readInt();
		newState = buffer.readBoolean();
	}
	
	@Override
	public void handle(EntityPlayer player) {
		World world = player.field_70170_p;
		EntityPlayer target = SRPCNetwork.proxy.getPlayer(player, world, playerId);
		if (target == null) return;
		ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(target);
		if (parasitePlayer == null) {
			return;
		}
		parasitePlayer.setIsHiding(newState);
		// The cooldown is set to 20 whichever state was sent, so hiding and unhiding both start
		// the same wait.
		parasitePlayer.setHideCooldown(20);
		world.func_184133_a(player, target.func_180425_c(), SoundEvents.field_187945_hs, SoundCategory.PLAYERS, 1.5f, 1.0f);
		// The first particle sits exactly at the target's x and z, half of field_70131_O above its
		// base y.
		world.func_175688_a(EnumParticleTypes.EXPLOSION_LARGE, target.field_70165_t, target.field_70163_u + (double)(target.field_70131_O / 2.0F), target.field_70161_v, 0.0D, 0.0D, 0.0D);
		// Three more particles are jittered by Gaussian offsets scaled by 0.1, so most land within
		// about 0.2 of the centre on each axis.
		for (int i = 0; i < 3; i++) {
			double dx = world.field_73012_v.nextGaussian() * 0.1D;
			double dy = world.field_73012_v.nextGaussian() * 0.1D;
			double dz = world.field_73012_v.nextGaussian() * 0.1D;
			world.func_175688_a(EnumParticleTypes.EXPLOSION_LARGE, target.field_70165_t + dx, target.field_70163_u + (double)(target.field_70131_O / 2.0F) + dy, target.field_70161_v + dz, 0.0D, 0.0D, 0.0D);
		}
	}
}
