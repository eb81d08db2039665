/*
 * Checks PotionPhasing by placing a villager at x 0 with a target at x 10 and updating a phasing
 * effect once. phaseTowards builds this layout and returns the villager, so each case can read
 * where it ended up.
 */
package com.calvaro.potion;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.entity.parasites.EntityLatch;
import com.calvaro.init.SRPCPotions;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.potion.PotionEffect;

import org.junit.jupiter.api.Test;

class PotionPhasingTest {

	/** Puts a phasing villager at x 0 chasing the target at x 10, and pulses the effect once. */
	private static EntityVillager phaseTowards(EntityLivingBase target) {
		EntityVillager villager = new EntityVillager(TestHost.HOST.world);
		villager.func_70107_b(0, 100, 0);
		target.func_70107_b(10, 100, 0);
		villager.func_70624_b(target);
		villager.field_70143_R = 4F;
		// With a duration of 40, this single update is a pulse. The later duration of 39 shows
		// that an off-pulse update leaves the villager where it is.
		new PotionEffect(SRPCPotions.PHASING, 40, 0).func_76455_a(villager);
		return villager;
	}

	@Test
	void phasingJumpsAMobThreeBlocksTowardsItsTargetButNotTowardsParasites() {
		EntityVillager villager = phaseTowards(new EntityVillager(TestHost.HOST.world));
		// Moving from x 0 towards x 10, the jump ends at x 3 at the same height, and the fall
		// distance of 4 is cleared.
		assertEquals(3, villager.field_70165_t, 1e-6);
		assertEquals(100, villager.field_70163_u, 1e-6);
		assertEquals(0F, villager.field_70143_R);
		// With a latch as the target, the villager stays at x 0.
		assertEquals(0, phaseTowards(new EntityLatch(TestHost.HOST.world)).field_70165_t, 1e-6);
		// between pulses nothing happens
		villager.func_70107_b(0, 100, 0);
		new PotionEffect(SRPCPotions.PHASING, 39, 0).func_76455_a(villager);
		assertEquals(0, villager.field_70165_t, 1e-6);
	}
}
