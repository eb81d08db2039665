/*
 * Checks PotionAntibodies on a villager. A listed effect is removed on update, or refused when it
 * arrives, when its amplifier is at most the antibodies' own; unlisted or stronger effects stay.
 * Each test adds poison to the static CUREABLES set and removes it in finally, because that set is
 * shared by every test.
 */
package com.calvaro.potion;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.init.SRPCPotions;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;

import org.junit.jupiter.api.Test;

class PotionAntibodiesTest {

	@Test
	void antibodiesCureListedEffectsUpToTheirLevel() {
		PotionAntibodies.CUREABLES.add(MobEffects.field_76436_u);
		try {
			EntityVillager villager = new EntityVillager(TestHost.HOST.world);
			// Antibodies at amplifier 1 against the listed effect at 1 cure it on the next update.
			// The unlisted effect at 0 is left alone.
			villager.func_70690_d(new PotionEffect(SRPCPotions.ANTIBODIES, 100, 1));
			villager.func_70690_d(new PotionEffect(MobEffects.field_76436_u, 100, 1));
			villager.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 100, 0));
			villager.func_70071_h_();
			assertNull(villager.func_70660_b(MobEffects.field_76436_u));
			assertNotNull(villager.func_70660_b(MobEffects.field_76421_d));
			// Amplifier 2 exceeds the antibodies' 1, so the effect survives the next update.
			villager.func_70690_d(new PotionEffect(MobEffects.field_76436_u, 100, 2));
			villager.func_70071_h_();
			assertNotNull(villager.func_70660_b(MobEffects.field_76436_u));
		} finally {
			PotionAntibodies.CUREABLES.remove(MobEffects.field_76436_u);
		}
	}

	@Test
	void antibodiesKeepOffAnIncomingEffectUpToTheirLevel() {
		PotionAntibodies.CUREABLES.add(MobEffects.field_76436_u);
		try {
			EntityVillager villager = new EntityVillager(TestHost.HOST.world);
			villager.func_70690_d(new PotionEffect(SRPCPotions.ANTIBODIES, 100, 0));
			villager.func_70690_d(new PotionEffect(MobEffects.field_76436_u, 100, 0));
			// No update has run yet, so the effect is refused at the moment it is added.
			assertNull(villager.func_70660_b(MobEffects.field_76436_u));
			villager.func_70690_d(new PotionEffect(MobEffects.field_76436_u, 100, 3));
			assertEquals(3, villager.func_70660_b(MobEffects.field_76436_u).func_76458_c());
		} finally {
			PotionAntibodies.CUREABLES.remove(MobEffects.field_76436_u);
		}
	}
}
