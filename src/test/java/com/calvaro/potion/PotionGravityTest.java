/*
 * Checks GRAVITY on a villager. One direct call at amplifier 1 sets the vertical motion to -0.2
 * while field_70122_E is false. With the flag true, one full update costs 2 health and ends the
 * effect.
 */
package com.calvaro.potion;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.init.SRPCPotions;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.potion.PotionEffect;

import org.junit.jupiter.api.Test;

class PotionGravityTest {

	@Test
	void gravityPullsAnAirborneEntityDownAndCrushesItOnLanding() {
		EntityVillager villager = new EntityVillager(TestHost.HOST.world);
		villager.func_70690_d(new PotionEffect(SRPCPotions.GRAVITY, 100, 1));
		villager.field_70122_E = false;
		villager.field_70181_x = 0;
		SRPCPotions.GRAVITY.func_76394_a(villager, 1);
		assertEquals(-0.2, villager.field_70181_x, 1e-6);
		float health = villager.func_110143_aJ();
		villager.field_70122_E = true;
		villager.func_70071_h_();
		assertEquals(health - 2F, villager.func_110143_aJ(), 1e-4);
		assertNull(villager.func_70660_b(SRPCPotions.GRAVITY));
	}
}
