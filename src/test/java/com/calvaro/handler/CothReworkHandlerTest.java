/*
 * Checks that a Lycanites Mobs creature whose id is on SRPConfig.entitiesWillAttack gets a
 * FindParasitesAttackGoal among its tasks once it joins the world. The test registers a minimal
 * Creature subclass under lycanitesmobs:creature, installs a LycanitesMobsCompat and a one-entry
 * attack list, and in finally restores both and removes the creature.
 */
package com.calvaro.handler;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvaro.SRPCCompat;
import com.calvaro.TestHost;
import com.calvaro.compat.LycanitesMobsCompat;
import com.calvaro.util.ICompat;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfig;
import com.lycanitesmobs.core.entity.BaseCreatureEntity;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.jupiter.api.Test;

class CothReworkHandlerTest {

	/** A Lycanites Mobs creature. */
	public static class Creature extends BaseCreatureEntity {
		public Creature(World world) {
			super(world);
		}
	}

	@Test
	void aLycanitesCreatureOnTheAttackListHuntsParasitesOnceSpawned() {
		World world = TestHost.HOST.world;
		ResourceLocation id = new ResourceLocation("lycanitesmobs", "creature");
		// The containsKey check keeps a repeated run in the same JVM from registering the id a
		// second time.
		if (!ForgeRegistries.ENTITIES.containsKey(id)) ForgeRegistries.ENTITIES.register(EntityEntryBuilder.create().entity(Creature.class).name("creature").id(id, 0).build());
		ICompat compat = SRPCCompat.lycanitesMobs;
		String[] attack = SRPConfig.entitiesWillAttack;
		// As CalvaRoMod sets it when Lycanites Mobs is loaded.
		SRPCCompat.lycanitesMobs = new LycanitesMobsCompat();
		SRPConfig.entitiesWillAttack = new String[] {id.toString()};
		Creature creature = new Creature(world);
		try {
			world.func_72838_d(creature);
			// Only the task list is searched, so the test holds as long as one task of that goal
			// type is present, whatever its priority.
			assertTrue(creature.field_70715_bh.field_75782_a.stream().anyMatch(task -> task.field_75733_a instanceof LycanitesMobsCompat.FindParasitesAttackGoal));
		} finally {
			SRPCCompat.lycanitesMobs = compat;
			SRPConfig.entitiesWillAttack = attack;
			world.func_72900_e(creature);
		}
	}
}
