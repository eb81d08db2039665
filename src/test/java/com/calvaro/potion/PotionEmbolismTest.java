/*
 * Checks PotionEmbolism on a villager, both through real server ticks and by updating a single
 * effect directly. pulse marks the entity COTH-resistant, sets its tick count to 10, gives it 100
 * ticks of COTH and updates a fresh embolism once. It returns the COTH duration left, so callers
 * can tell whether embolism sped COTH up. The first test spawns a villager two blocks from the
 * host player, ticks the whole host and removes the villager in finally.
 */
package com.calvaro.potion;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.entity.parasites.EntityLatch;
import com.calvaro.handler.CothReworkHandler;
import com.calvaro.init.SRPCPotions;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.WorldServer;

import org.junit.jupiter.api.Test;

class PotionEmbolismTest {

	/** Pulses embolism once on a COTH-resistant entity with 100 ticks of COTH; returns the COTH left. */
	private static int pulse(EntityLivingBase living) {
		living.getEntityData().func_74768_a("srpcothresistant", 2);
		// A tick count of 10 lets this single update fall on a pulse.
		living.field_70173_aa = 10;
		living.func_70690_d(new PotionEffect(SRPPotions.COTH_E, 100, 0));
		PotionEffect embolism = new PotionEffect(SRPCPotions.EMBOLISM, 100, 0);
		living.func_70690_d(embolism);
		// Only this effect object is updated, not the entity, so embolism's own pulse is the only
		// thing that runs. COTH is left at 99 if embolism acted and at 100 if it did not.
		embolism.func_76455_a(living);
		return living.func_70660_b(SRPPotions.COTH_E).func_76459_b();
	}

	@Test
	void embolismSlowsAResistantVillagerAndDrainsItOnTheHostsTicksWhileTheReworkStripsCoth() {
		WorldServer world = TestHost.HOST.world;
		EntityVillager villager = new EntityVillager(world);
		villager.func_70012_b(TestHost.HOST.player.field_70165_t + 2, TestHost.HOST.player.field_70163_u, TestHost.HOST.player.field_70161_v, 0, 0);
		world.func_72838_d(villager);
		try {
			villager.getEntityData().func_74768_a(CothReworkHandler.RESISTANT, 2);
			double speed = villager.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e();
			villager.func_70690_d(new PotionEffect(SRPCPotions.EMBOLISM, 200, 0));
			// 31 host ticks allow pulses at ticks 10, 20 and 30. At 4 per pulse, the expected 8 is
			// where the drain must have stopped.
			for (int tick = 0; tick < 31; tick++) TestHost.HOST.tick();
			// The speed must be 0.25 times the value read before embolism was applied.
			assertEquals(speed * 0.25, villager.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e(), 1e-6);
			// 4 a pulse every 10 ticks, until health is at or below half
			assertEquals(8F, villager.func_110143_aJ(), 1e-4);
			// COTH given to the now-resistant villager must be gone within 11 host ticks.
			villager.func_70690_d(new PotionEffect(SRPPotions.COTH_E, 200, 0));
			for (int tick = 0; tick < 11; tick++) TestHost.HOST.tick();
			assertNull(villager.func_70660_b(SRPPotions.COTH_E));
		} finally {
			world.func_72900_e(villager);
		}
	}

	@Test
	void embolismSpeedsCothAndDrainsResistantEntitiesDownToTheThreshold() {
		EntityVillager villager = new EntityVillager(TestHost.HOST.world);
		// 99 rather than 100 shows the pulse took a tick off COTH, and the 4 lost is one drain
		// step.
		assertEquals(99, pulse(villager));
		assertEquals(villager.func_110138_aP() - 4F, villager.func_110143_aJ(), 1e-4);
		// at or below half health, and on parasites, it does nothing
		villager = new EntityVillager(TestHost.HOST.world);
		villager.func_70606_j(villager.func_110138_aP() / 2);
		assertEquals(100, pulse(villager));
		assertEquals(villager.func_110138_aP() / 2, villager.func_110143_aJ(), 1e-4);
		EntityLatch latch = new EntityLatch(TestHost.HOST.world);
		// The latch is the parasite case: COTH stays at 100 and nothing is drained.
		assertEquals(100, pulse(latch));
		assertEquals(latch.func_110138_aP(), latch.func_110143_aJ(), 1e-4);
	}
}
