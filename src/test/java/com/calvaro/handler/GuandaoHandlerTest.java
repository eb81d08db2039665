/*
 * Checks that a parasite carrying the PIVOT effect at amplifier 0 adds nothing when it hits a
 * villager marked incensed, so the 4 damage passes through the Forge bus unchanged.
 */
package com.calvaro.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.calvaro.TestHost;
import com.calvaro.util.ThreatInteractions;
import com.dhanantry.scapeandrunparasites.entity.monster.crude.EntityHost;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.junit.jupiter.api.Test;

class GuandaoHandlerTest {

	@Test
	void aParasiteWithFirstLevelPivotHitsAMarkedMob() {
		World world = TestHost.HOST.world;
		EntityVillager marked = new EntityVillager(world);
		ThreatInteractions.getInstance(marked).setIncensed(100);
		EntityHost parasite = new EntityHost(world);
		parasite.func_70690_d(new PotionEffect(SRPPotions.PIVOT_E, 100, 0));
		// Confirms the effect really took, so the unchanged amount comes from the handler and not
		// from a missing effect.
		assertNotNull(parasite.func_70660_b(SRPPotions.PIVOT_E));
		LivingHurtEvent hit = new LivingHurtEvent(marked, DamageSource.func_76358_a(parasite), 4.0F);
		MinecraftForge.EVENT_BUS.post(hit);
		// Compared without a tolerance: the amount must be exactly 4.
		assertEquals(4.0F, hit.getAmount());
	}
}
