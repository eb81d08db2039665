/*
 * Hooks for a flam tied to a player father, with a target position and a detonate call; the father
 * may be null.
 */
package com.calvaro.entity.parasites;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;

public interface IModifiedFlam {
	void calvaro$setPlayerFather(EntityPlayer player);
	void calvaro$setTargetLocation(BlockPos pos);
	@Nullable EntityPlayer calvaro$getPlayerFather();
	void calvaro$detonate();
}
