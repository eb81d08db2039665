package com.calvaro.potion;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.init.SRPCPotions;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.potion.PotionEffect;

import org.junit.jupiter.api.Test;

class PotionDazedTest {

	private static long dazedTasks(EntityVillager villager) {
		return villager.field_70714_bg.field_75782_a.stream().filter(entry -> entry.field_75733_a instanceof PotionDazed.EntityAIDazed).count()
				+ villager.field_70715_bh.field_75782_a.stream().filter(entry -> entry.field_75733_a instanceof PotionDazed.EntityAIDazed).count();
	}

	@Test
	void dazedBlocksTheAiAndSlowsUntilItEnds() {
		EntityVillager villager = new EntityVillager(TestHost.HOST.world);
		double speed = villager.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e();
		villager.func_70624_b(new EntityVillager(TestHost.HOST.world));
		villager.func_70690_d(new PotionEffect(SRPCPotions.DAZED, 100, 0));
		assertEquals(2, dazedTasks(villager));
		assertNull(villager.func_70638_az());
		assertEquals(speed * 0.01, villager.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e(), 1e-9);
		villager.func_184589_d(SRPCPotions.DAZED);
		assertEquals(0, dazedTasks(villager));
		assertEquals(speed, villager.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e(), 1e-9);
	}
}
