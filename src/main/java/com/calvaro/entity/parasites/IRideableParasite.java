/*
 * Mount controls for a jumping parasite: jump, a nullable rider, a byte fly state, an integer
 * mount flag, a movement vector from forward and strafe input, and a dismount call.
 */
package com.calvaro.entity.parasites;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.IJumpingMount;
import net.minecraft.util.math.Vec3d;

import org.spongepowered.asm.mixin.Unique;

public interface IRideableParasite extends IJumpingMount {
	void calvaro$doJump();

	@Nullable @Unique
	Entity getRider();

	byte calvaro$getFlyState();

	void calvaro$setFlyState(byte flyState);

	void calvaro$setMountFlag(int flag);

	int calvaro$getMountFlag();

	Vec3d calvaro$getDirectionalVector(float moveForward, float moveStrafe);

	void calvaro$setDismounting();
}
