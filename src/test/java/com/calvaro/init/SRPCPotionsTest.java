package com.calvaro.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvaro.TestHost;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.potion.PotionEffect;

import org.junit.jupiter.api.Test;

class SRPCPotionsTest {

	/** Tries 40 small heals on a villager at 1 health with clotting of this amplifier; returns its health. */
	private static float healClotted(int amplifier) {
		EntityVillager villager = new EntityVillager(TestHost.HOST.world);
		villager.func_70606_j(1.0F);
		villager.func_70690_d(new PotionEffect(SRPCPotions.CLOTTING, 200, amplifier));
		for (int i = 0; i < 40; i++) villager.func_70691_i(0.1F);
		return villager.func_110143_aJ();
	}

	@Test
	void clottingFailsAHealByHealFailPerLevel() {
		// Level 1 fails a quarter of the heals, so some of 40 get through; level 4 fails them all.
		assertTrue(healClotted(0) > 1.0F);
		assertEquals(1.0F, healClotted(3));
	}
}
