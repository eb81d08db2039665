package com.calvaro.entity.parasites;

import com.dhanantry.scapeandrunparasites.entity.monster.pure.preeminent.EntityFlam;

import net.minecraft.world.World;

// modified flam with no differences other than being able to determine if its player-spawned
public class EntityPlayerFlam extends EntityFlam {

	/**
	 * Inherits everything unchanged from EntityFlam; only the type differs.
	 */
	public EntityPlayerFlam(World worldIn) {
		super(worldIn);
	}
}
