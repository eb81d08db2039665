/*
 * Checks when RECUPERATION heals a villager that starts at 5 health, and by how much.
 */
package com.calvaro.potion;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.init.SRPCPotions;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.potion.PotionEffect;

import org.junit.jupiter.api.Test;

class PotionRecuperationTest {

	@Test
	void recuperationHealsByLevelEveryThirtyTicks() {
		EntityVillager villager = new EntityVillager(TestHost.HOST.world);
		villager.func_70606_j(5F);
		// With duration 61 and amplifier 1, the first update heals nothing and the second adds 2.
		// The next 29 leave health at 7, and the 32nd update adds another 2 to reach 9, thirty
		// updates after the first heal.
		villager.func_70690_d(new PotionEffect(SRPCPotions.RECUPERATION, 61, 1));
		villager.func_70071_h_();
		assertEquals(5F, villager.func_110143_aJ());
		villager.func_70071_h_();
		assertEquals(7F, villager.func_110143_aJ());
		for (int i = 0; i < 29; i++) villager.func_70071_h_();
		assertEquals(7F, villager.func_110143_aJ());
		villager.func_70071_h_();
		assertEquals(9F, villager.func_110143_aJ());
	}
}
