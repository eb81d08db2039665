/*
 * Gives access to an implementing object's fear random generator, which must be non-null.
 */
package com.calvaro.entity;

import com.calvaro.util.SyncedRandom;

import javax.annotation.Nonnull;

public interface IFearRandom
{
	@Nonnull
	SyncedRandom calvaro$getFearRNG();
}
