/*
 * Calls FLOATINESS's per-tick method directly on a villager to check its upward push, the cap on
 * that push, and when fall distance is cleared.
 */
package com.calvaro.potion;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.init.SRPCPotions;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.potion.PotionEffect;

import org.junit.jupiter.api.Test;

class PotionFloatinessTest {

	@Test
	void floatinessLiftsUpToACapAndClearsTheFallWhileRising() {
		EntityVillager villager = new EntityVillager(TestHost.HOST.world);
		villager.func_70690_d(new PotionEffect(SRPCPotions.FLOATINESS, 100, 0));
		villager.field_70181_x = 0.1;
		villager.field_70143_R = 3F;
		SRPCPotions.FLOATINESS.func_76394_a(villager, 0);
		// Vertical motion goes from 0.1 to 0.17, a lift of 0.07 in one call. The fall distance of
		// 3 resets because the villager is rising.
		assertEquals(0.17, villager.field_70181_x, 1e-6);
		assertEquals(0F, villager.field_70143_R);
		// no more lift at 0.14 and above
		SRPCPotions.FLOATINESS.func_76394_a(villager, 0);
		assertEquals(0.17, villager.field_70181_x, 1e-6);
		// falling keeps the fall distance
		villager.field_70181_x = -0.5;
		villager.field_70143_R = 3F;
		villager.func_70095_a(true);
		// With a motion of -0.5, this call must change neither the velocity nor the fall distance.
		SRPCPotions.FLOATINESS.func_76394_a(villager, 0);
		assertEquals(-0.5, villager.field_70181_x, 1e-6);
		assertEquals(3F, villager.field_70143_R);
	}
}
