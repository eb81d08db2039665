package com.calvaro.potion;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.entity.parasites.EntityLatch;
import com.calvaro.init.SRPCPotions;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.potion.PotionEffect;

import org.junit.jupiter.api.Test;

class PotionEmbolismTest {

	/** Pulses embolism once on a COTH-resistant entity with 100 ticks of COTH; returns the COTH left. */
	private static int pulse(EntityLivingBase living) {
		living.getEntityData().func_74768_a("srpcothresistant", 2);
		living.field_70173_aa = 10;
		living.func_70690_d(new PotionEffect(SRPPotions.COTH_E, 100, 0));
		PotionEffect embolism = new PotionEffect(SRPCPotions.EMBOLISM, 100, 0);
		living.func_70690_d(embolism);
		embolism.func_76455_a(living);
		return living.func_70660_b(SRPPotions.COTH_E).func_76459_b();
	}

	@Test
	void embolismSpeedsCothAndDrainsResistantEntitiesDownToTheThreshold() {
		EntityVillager villager = new EntityVillager(TestHost.HOST.world);
		assertEquals(99, pulse(villager));
		assertEquals(villager.func_110138_aP() - 4F, villager.func_110143_aJ(), 1e-4);
		// at or below half health, and on parasites, it does nothing
		villager = new EntityVillager(TestHost.HOST.world);
		villager.func_70606_j(villager.func_110138_aP() / 2);
		assertEquals(100, pulse(villager));
		assertEquals(villager.func_110138_aP() / 2, villager.func_110143_aJ(), 1e-4);
		EntityLatch latch = new EntityLatch(TestHost.HOST.world);
		assertEquals(100, pulse(latch));
		assertEquals(latch.func_110138_aP(), latch.func_110143_aJ(), 1e-4);
	}
}
