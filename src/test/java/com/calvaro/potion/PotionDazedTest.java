/*
 * Checks PotionDazed on a villager's AI and movement, and on a parasite player's item use.
 * dazedTasks counts PotionDazed.EntityAIDazed entries in both of the villager's task lists. This
 * lets the first test see one entry inserted into each list when the effect is applied and both
 * taken out when it is removed. While dazed, the attribute must be 0.01 times its earlier value;
 * afterwards it must be that value again.
 */
package com.calvaro.potion;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.init.SRPCItems;
import com.calvaro.init.SRPCPotions;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumHand;
import net.minecraft.world.WorldServer;

import org.junit.jupiter.api.Test;

class PotionDazedTest {

	/**
	 * Adds the matches from the two task lists. A result of 2 means one EntityAIDazed per list,
	 * and 0 means removal cleared both.
	 */
	private static long dazedTasks(EntityVillager villager) {
		return villager.field_70714_bg.field_75782_a.stream().filter(entry -> entry.field_75733_a instanceof PotionDazed.EntityAIDazed).count()
				+ villager.field_70715_bh.field_75782_a.stream().filter(entry -> entry.field_75733_a instanceof PotionDazed.EntityAIDazed).count();
	}

	@Test
	void dazedBlocksTheAiAndSlowsUntilItEnds() {
		EntityVillager villager = new EntityVillager(TestHost.HOST.world);
		double speed = villager.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e();
		// Gives the villager a target first, so the next assertion can see the effect clear it.
		villager.func_70624_b(new EntityVillager(TestHost.HOST.world));
		villager.func_70690_d(new PotionEffect(SRPCPotions.DAZED, 100, 0));
		assertEquals(2, dazedTasks(villager));
		assertNull(villager.func_70638_az());
		assertEquals(speed * 0.01, villager.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e(), 1e-9);
		villager.func_184589_d(SRPCPotions.DAZED);
		assertEquals(0, dazedTasks(villager));
		assertEquals(speed, villager.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e(), 1e-9);
	}

	@Test
	void aDazedPlayerCannotStartUsingAnItem() {
		WorldServer world = TestHost.HOST.world;
		EntityPlayerMP alex = new EntityPlayerMP(TestHost.HOST.server, world, "Alex", new PlayerInteractionManager(world));
		ParasiteInteractions.getInstance(alex).setIsParasite(true);
		// The canister in slot 5 and the masticator in hand stay the same for both attempts, so
		// only the dazed effect differs between them.
		alex.field_71071_by.func_70299_a(5, new ItemStack(SRPCItems.CANISTER));
		alex.func_184611_a(EnumHand.MAIN_HAND, SRPCItems.MASTICATOR.newItemStack());
		alex.func_70690_d(new PotionEffect(SRPCPotions.DAZED, 100, 0));
		SRPCItems.MASTICATOR.func_77659_a(world, alex, EnumHand.MAIN_HAND);
		// An empty active stack means the use was refused while dazed.
		assertTrue(alex.func_184607_cu().func_190926_b());
		alex.func_184589_d(SRPCPotions.DAZED);
		SRPCItems.MASTICATOR.func_77659_a(world, alex, EnumHand.MAIN_HAND);
		// Once dazed is removed, the active stack is the very stack in the main hand.
		assertSame(alex.func_184614_ca(), alex.func_184607_cu());
	}
}
