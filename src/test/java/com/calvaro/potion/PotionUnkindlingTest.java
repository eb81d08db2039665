/*
 * Checks that UNKINDLING at amplifier 2 gives a villager fire resistance at the same amplifier,
 * with nearly all of its 300 ticks after one update, while a latch gets none.
 */
package com.calvaro.potion;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.entity.parasites.EntityLatch;
import com.calvaro.init.SRPCPotions;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;

import org.junit.jupiter.api.Test;

class PotionUnkindlingTest {

	private static PotionEffect tickUnkindled(EntityLivingBase living) {
		living.func_70690_d(new PotionEffect(SRPCPotions.UNKINDLING, 300, 2));
		living.func_70071_h_();
		return living.func_70660_b(MobEffects.field_76426_n);
	}

	@Test
	void unkindlingGivesFireResistanceToAllButParasites() {
		PotionEffect fire = tickUnkindled(new EntityVillager(TestHost.HOST.world));
		assertNotNull(fire);
		assertEquals(2, fire.func_76458_c());
		// At least 298 leaves room for the ticks counted down during the update.
		assertTrue(fire.func_76459_b() >= 298);
		assertNull(tickUnkindled(new EntityLatch(TestHost.HOST.world)));
	}
}
