/*
 * Runs an EntityGrep's target tasks by hand to check whom it charges. Four entities stand in a row
 * at x = 4000.5 plus 0, 1, 3 and 6: the grep, the latch, the villager and the creeper. The grep
 * passes over the latch beside it and picks the villager. It keeps the villager while the creeper
 * moves nearer and switches only once its current target is enhanced. place sets each entity's
 * position and adds it to its own world, and finally takes all four out of the world's entity
 * list.
 */
package com.calvaro.entity.sentinels.ai;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvaro.TestHost;
import com.calvaro.capability.CapabilityEnhancedMob;
import com.calvaro.entity.parasites.EntityLatch;
import com.calvaro.entity.sentinels.EntityGrep;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;

class EntityAIGrepTargetTest {

	@Test
	void theGrepChargesTheNearestPlainMobAndKeepsItUntilItIsEnhanced() {
		World world = TestHost.HOST.world;
		EntityGrep grep = new EntityGrep(world);
		EntityLatch latch = new EntityLatch(world);
		EntityVillager villager = new EntityVillager(world);
		EntityCreeper creeper = new EntityCreeper(world);
		List<Entity> placed = Arrays.asList(grep, latch, villager, creeper);
		try {
			place(grep, 0);
			place(latch, 1);
			place(villager, 3);
			place(creeper, 6);
			// Forty passes leave no target and the forty-first sets one, so the first pick waits
			// for that many task updates.
			for (int i = 0; i < 40; i++) grep.field_70715_bh.onUpdateTasks();
			assertNull(grep.func_70638_az());
			grep.field_70715_bh.onUpdateTasks();
			assertSame(villager, grep.func_70638_az());
			assertTrue(grep.isCharging());
			// a valid target is kept even when another comes nearer
			creeper.func_70107_b(4002.5, 64, 4000.5);
			for (int i = 0; i < 45; i++) grep.field_70715_bh.onUpdateTasks();
			assertSame(villager, grep.func_70638_az());
			CapabilityEnhancedMob.getEnhancedMob(villager).setEnhanced(true);
			// An enhanced villager no longer qualifies, so the next pick that is due goes to the
			// creeper.
			for (int i = 0; i < 45; i++) grep.field_70715_bh.onUpdateTasks();
			assertSame(creeper, grep.func_70638_az());
			CapabilityEnhancedMob.getEnhancedMob(creeper).setEnhanced(true);
			for (int i = 0; i < 45; i++) grep.field_70715_bh.onUpdateTasks();
			// with nothing left to charge the old target stays
			assertSame(creeper, grep.func_70638_az());
		} finally {
			world.field_72996_f.removeAll(placed);
		}
	}

	/**
	 * Shares one y and z for every entity, so only the x offset sets their distances from each
	 * other.
	 */
	private static void place(Entity entity, double x) {
		entity.func_70107_b(4000.5 + x, 64, 4000.5);
		entity.field_70170_p.func_72838_d(entity);
	}
}
