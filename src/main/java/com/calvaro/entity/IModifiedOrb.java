/*
 * Accessors for the player an orb follows, set with a flee flag, and a following check.
 */
package com.calvaro.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;

public interface IModifiedOrb
{
	/**
	 * Interface fields are implicitly static final, so this is a shared null constant.
	 */
	@Nullable
	EntityPlayer calvaro$playerFollowing = null;
	
	@Nullable
	EntityPlayer calvaro$getPlayerFollowing();
	
	void calvaro$setPlayerFollowing(@Nullable EntityPlayer player, boolean flee);
	
	boolean calvaro$isFollowing();
}
