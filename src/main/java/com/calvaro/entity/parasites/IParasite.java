/*
 * Accessors that a parasite exposes under the calvaro$ prefix: loyalty, birth and age, and
 * saddled, factory-spawned, augmented and salvageable flags. A manager is held three ways (a name
 * string marked non-null, a nullable UUID and a nullable live player), and there is an original ID
 * with an update call and the player-follow AI task.
 */
package com.calvaro.entity.parasites;

import com.calvaro.entity.parasites.ai.EntityAIFollowParasitePlayer;

import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;

public interface IParasite {
	boolean calvaro$isLoyal();

	void calvaro$setLoyal(boolean loyal);

	long calvaro$getBirth();

	long calvaro$getAge();
	
	boolean calvaro$isSaddled();

	void calvaro$setSaddled(boolean saddled);

	boolean calvaro$isFactorySpawned();

	void calvaro$setFactorySpawned(boolean factorySpawned);

	boolean calvaro$isAugmented();

	void calvaro$setAugmented(boolean augmented);

	boolean calvaro$isSalvageable();

	void calvaro$setSalvageable(boolean salvageable);

	@Nonnull
	String calvaro$getManager();

	@Nullable
    EntityPlayer calvaro$getManagerInstance();

	@Nullable
	UUID calvaro$getManagerUUID();

	void calvaro$setManagerUUID(@Nullable UUID uuid);

	void calvaro$setManager(@Nonnull String manager);

	/**
	 * Accepts a null player, unlike the string overload, which is marked non-null.
	 */
	void calvaro$setManager(@Nullable EntityPlayer manager);

	String calvaro$getOriginalID();

	void calvaro$setOriginalID(@Nonnull String ID);
	
	void calvaro$updateOriginalID();
	
	void calvaro$setPlayerFollowAI(EntityAIFollowParasitePlayer followAI);
	
	EntityAIFollowParasitePlayer calvaro$getPlayerFollowAI();
}
