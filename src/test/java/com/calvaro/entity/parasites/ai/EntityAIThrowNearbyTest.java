/*
 * Tests the throw task on a tonro, which augmentation or a Throwing factory enchantment gives it.
 * The first test places a plain and an augmented tonro, a latch, a lodo and a villager along one x
 * line. Only the augmented tonro may carry the task, at priority 2, and after 21 runs of its tasks
 * aimed at the villager it must have thrown the latch but not the lodo. The second test requires
 * exactly one throw task whether the enchantment is applied before joining, restored from NBT, or
 * applied after joining. The place helper puts every entity on that shared line.
 */
package com.calvaro.entity.parasites.ai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvaro.TestHost;
import com.calvaro.entity.parasites.EntityLatch;
import com.calvaro.entity.parasites.IParasite;
import com.calvaro.init.SRPCEnchantments;
import com.calvaro.init.SRPCItems;
import com.calvaro.item.ItemParasiteFactory;
import com.dhanantry.scapeandrunparasites.entity.monster.deterrent.EntityTonro;
import com.dhanantry.scapeandrunparasites.entity.monster.inborn.EntityLodo;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;

class EntityAIThrowNearbyTest {

	@Test
	void anAugmentedKyphosisThrowsNearbyParasitesAtItsTarget() {
		World world = TestHost.HOST.world;
		EntityTonro plain = new EntityTonro(world);
		EntityTonro tonro = new EntityTonro(world);
		((IParasite) tonro).calvaro$setAugmented(true);
		EntityLatch latch = new EntityLatch(world);
		EntityLodo lodo = new EntityLodo(world);
		EntityVillager villager = new EntityVillager(world);
		List<Entity> placed = Arrays.asList(plain, tonro, latch, lodo, villager);
		try {
			// Offsets from x 8000.5: the plain tonro 20 blocks back, the latch 1 ahead, the lodo 1
			// behind and the villager 6 ahead.
			place(plain, -20);
			place(tonro, 0);
			place(latch, 1);
			place(lodo, -1);
			place(villager, 6);
			assertFalse(hasThrowTask(plain));
			assertTrue(hasThrowTask(tonro));
			// Both candidates get field_70122_E set true, so the different outcomes for latch and
			// lodo do not come from this flag.
			latch.field_70122_E = true;
			lodo.field_70122_E = true;
			tonro.func_70624_b(villager);
			// Twenty runs give the latch no RAGE_E; the twenty-first applies it, gives it a
			// positive field_70159_w toward the villager's side, and leaves it at the tonro's x.
			for (int i = 0; i < 20; i++) tonro.field_70714_bg.onUpdateTasks();
			assertNull(latch.func_70660_b(SRPPotions.RAGE_E));
			tonro.field_70714_bg.onUpdateTasks();
			assertNotNull(latch.func_70660_b(SRPPotions.RAGE_E));
			assertTrue(latch.field_70159_w > 0);
			assertEquals(tonro.field_70165_t, latch.field_70165_t, 1e-6);
			assertNull(lodo.func_70660_b(SRPPotions.RAGE_E));
		} finally {
			world.field_72996_f.removeAll(placed);
		}
	}

	@Test
	void aTonroFromAThrowingFactoryHasOneThrowTaskAtSpawnAfterAReloadAndWhenUpgradedInto() {
		World world = TestHost.HOST.world;
		ItemStack factory = new ItemStack(SRPCItems.FACTORY);
		factory.func_77966_a(SRPCEnchantments.THROWING, 1);
		EntityTonro spawned = new EntityTonro(world), reloaded = new EntityTonro(world), upgraded = new EntityTonro(world);
		try {
			ItemParasiteFactory.applyFactoryEnchants(factory, spawned);
			place(spawned, 0);
			// reloaded is built only from spawned's serialized NBT, so its task has to come back
			// from saved data without applyFactoryEnchants.
			reloaded.deserializeNBT(spawned.serializeNBT());
			place(reloaded, 0);
			// an upgrade puts the parasite in the world before the enchantments are applied
			place(upgraded, 0);
			// Here the order is reversed: the enchantment is applied after joining, and a count of
			// 1 rules out a second task.
			ItemParasiteFactory.applyFactoryEnchants(factory, upgraded);
			for (EntityTonro tonro : Arrays.asList(spawned, reloaded, upgraded)) {
				assertEquals(1, tonro.field_70714_bg.field_75782_a.stream().filter(entry -> entry.field_75733_a instanceof EntityAIThrowNearby).count());
			}
		} finally {
			world.field_72996_f.removeAll(Arrays.asList(spawned, reloaded, upgraded));
		}
	}

	/**
	 * Returns on the first throw entry found: true only if its priority is 2, false if there is no
	 * such entry.
	 */
	private static boolean hasThrowTask(EntityTonro tonro) {
		for (EntityAITasks.EntityAITaskEntry entry : tonro.field_70714_bg.field_75782_a) {
			if (entry.field_75733_a instanceof EntityAIThrowNearby) return entry.field_75731_b == 2;
		}
		return false;
	}

	/**
	 * Puts the entity at 8000.5 plus the offset on x, y 64 and z 8000.5, and adds it to its own
	 * world.
	 */
	private static void place(Entity entity, double x) {
		entity.func_70107_b(8000.5 + x, 64, 8000.5);
		entity.field_70170_p.func_72838_d(entity);
	}
}
