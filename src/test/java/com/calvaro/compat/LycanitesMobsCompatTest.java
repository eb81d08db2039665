/*
 * Builds a bare BaseCreatureEntity subclass and runs EnhancedMobHandler.addTarget and
 * LycanitesMobsCompat.act on it. It checks which target-task slot each goal lands in and how the
 * creature's two next-index counters move. SRPCCompat.lycanitesMobs and the two ConfigArmageddon
 * flags are swapped in for the test and restored in finally, where the spawned parasite is also
 * removed.
 */
package com.calvaro.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvaro.SRPCCompat;
import com.calvaro.TestHost;
import com.calvaro.capability.EnhancedMob;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.handler.EnhancedMobHandler;
import com.calvaro.util.ICompat;
import com.calvaro.util.ThreatInteractions;
import com.dhanantry.scapeandrunparasites.entity.monster.adapted.EntityBanoAdapted;
import com.lycanitesmobs.core.entity.BaseCreatureEntity;

import java.util.stream.Collectors;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

/** Lycanites creatures get their target goals from the compat, each in the next slot of its own. */
class LycanitesMobsCompatTest {

	static class Creature extends BaseCreatureEntity {
		Creature(World world) {
			super(world);
		}
	}

	/**
	 * Returns the first entry in the creature's target tasks whose action is an instance of goal;
	 * if there is none, get(0) throws IndexOutOfBoundsException.
	 */
	private static EntityAITasks.EntityAITaskEntry slot(Creature creature, Class<? extends EntityAIBase> goal) {
		return creature.field_70715_bh.field_75782_a.stream().filter(entry -> goal.isInstance(entry.field_75733_a)).collect(Collectors.toList()).get(0);
	}

	@Test
	void anEnhancedCreatureGetsAGoalThatHuntsWhatEnhancedMobsMay() {
		World world = TestHost.HOST.world;
		ICompat compat = SRPCCompat.lycanitesMobs;
		boolean enabled = ConfigArmageddon.enabled, mobs = ConfigArmageddon.enhancedMobs.enabled;
		Creature creature = new Creature(world);
		EntityBanoAdapted parasite = new EntityBanoAdapted(world);
		creature.func_70107_b(1200, 64, 1200);
		// The parasite stands 3 blocks along x from the creature, which is the target the enhanced
		// goal is expected to pick.
		parasite.func_70107_b(1203, 64, 1200);
		world.func_72838_d(parasite);
		SRPCCompat.lycanitesMobs = new LycanitesMobsCompat();
		ConfigArmageddon.enabled = ConfigArmageddon.enhancedMobs.enabled = true;
		try {
			EnhancedMob mob = ThreatInteractions.getInstance(creature);
			EnhancedMobHandler.addTarget(creature, mob);
			EntityAITasks.EntityAITaskEntry entry = slot(creature, LycanitesMobsCompat.EnhancedMobAttackGoal.class);
			// The goal took slot 10, and the creature's nextFindTargetIndex moved on to 11.
			assertEquals(10, entry.field_75731_b);
			assertEquals(11, creature.nextFindTargetIndex);
			mob.setEnhanced(false);
			// The goal's func_75250_a answers false while the mob is not enhanced and true once it
			// is; after that the creature's target is the parasite.
			assertFalse(entry.field_75733_a.func_75250_a());
			mob.setEnhanced(true);
			assertTrue(entry.field_75733_a.func_75250_a());
			assertEquals(parasite, creature.func_70638_az());

			// As CothReworkHandler asks for avoiding: two goals in the next special slots.
			SRPCCompat.lycanitesMobs.act(creature, false);
			// The two avoid goals take special slots 30 and 31. The villager, not a
			// BaseCreatureEntity, gets null and adds no goal, so the special counter ends at 32.
			assertEquals(30, slot(creature, LycanitesMobsCompat.FindParasitesAvoidGoal.class).field_75731_b);
			assertEquals(31, slot(creature, LycanitesMobsCompat.FindParasitePlayersAvoidGoal.class).field_75731_b);
			assertNull(SRPCCompat.lycanitesMobs.act(new EntityVillager(world), false));
			assertEquals(32, creature.nextSpecialTargetIndex);
		} finally {
			SRPCCompat.lycanitesMobs = compat;
			ConfigArmageddon.enabled = enabled;
			ConfigArmageddon.enhancedMobs.enabled = mobs;
			world.func_72900_e(parasite);
		}
	}
}
