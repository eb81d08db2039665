/*
 * Tests the pact items in a live test world. The plain pact, used while a single latch is the only
 * parasite, removes that latch and is used up. It also puts a scent gland listing "calvaro:latch"
 * in the inventory and sets the evolution-phase cooldown to 120. The resolute pact is refused
 * while the first pact's item cooldown is still running. After the player's cooldown tracker is
 * ticked 200 times, it removes a second latch, stays at a count of one and gives no gland.
 * Evolution data is saved first and restored in the finally block, along with the inventory, the
 * cooldowns and the parasites in the world.
 */
package com.calvaro.item;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.entity.parasites.EntityLatch;
import com.calvaro.init.SRPCItems;
import com.calvaro.util.EvolutionPhaseManager;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.world.SRPSaveData;

import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class ItemPactTest {

	@Test
	void aPactRemovesTheParasitesIntoAScentGlandAndTheResolutePactKeepsItself() {
		EntityPlayerMP steve = TestHost.HOST.player;
		World world = steve.field_70170_p;
		SRPSaveData evolution = SRPSaveData.get(world);
		// Writing the evolution data into a fresh compound takes a snapshot, which finally reads
		// back so later tests find the world's data as it was.
		NBTTagCompound saved = evolution.func_189551_b(new NBTTagCompound());
		try {
			// Reading an empty compound starts the test from blank evolution data, which the
			// cooldown check of 120 depends on.
			evolution.func_76184_a(new NBTTagCompound());
			// With every other parasite removed, the spawned latch is the only one the pact can
			// take, so the gland must list exactly one entry.
			world.field_72996_f.removeIf(entity -> entity instanceof EntityParasiteBase);
			EntityLatch latch = spawnLatch(world);
			steve.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(SRPCItems.PACT));
			SRPCItems.PACT.func_77659_a(world, steve, EnumHand.MAIN_HAND);
			assertTrue(latch.field_70128_L);
			assertTrue(steve.field_71071_by.field_70462_a.stream().noneMatch(stack -> stack.func_77973_b() == SRPCItems.PACT));
			ItemStack gland = steve.field_71071_by.field_70462_a.stream().filter(stack -> stack.func_77973_b() == SRPCItems.SCENT_GLAND).findFirst().get();
			assertEquals(Arrays.asList("calvaro:latch"), ItemScentGland.getParasites(gland));
			assertEquals(120, EvolutionPhaseManager.get(world, steve, steve.func_180425_c()).getCooldown());

			// The cooldown holds both pacts; once it has passed, the resolute pact ignores the
			// evolution cooldown, gives no gland and is kept.
			EntityLatch second = spawnLatch(world);
			ItemStack resolute = new ItemStack(SRPCItems.PACT_RESOLUTE);
			// Clearing the inventory drops the gland from the first pact, so the final check can
			// only find a gland that the resolute pact would have given.
			steve.field_71071_by.func_174888_l();
			steve.func_184611_a(EnumHand.MAIN_HAND, resolute);
			SRPCItems.PACT_RESOLUTE.func_77659_a(world, steve, EnumHand.MAIN_HAND);
			assertFalse(second.field_70128_L);
			// Only the player's item cooldown tracker is advanced here; the world's evolution
			// cooldown set by the first pact is left untouched.
			for (int i = 0; i < 200; i++) {
				steve.func_184811_cZ().func_185144_a();
			}
			SRPCItems.PACT_RESOLUTE.func_77659_a(world, steve, EnumHand.MAIN_HAND);
			assertTrue(second.field_70128_L);
			assertEquals(1, resolute.func_190916_E());
			assertTrue(steve.field_71071_by.field_70462_a.stream().noneMatch(stack -> stack.func_77973_b() == SRPCItems.SCENT_GLAND));
		} finally {
			steve.field_71071_by.func_174888_l();
			// The tracker is ticked again so that later tests don't find either pact still cooling
			// down.
			for (int i = 0; i < 200; i++) {
				steve.func_184811_cZ().func_185144_a();
			}
			world.field_72996_f.removeIf(entity -> entity instanceof EntityParasiteBase);
			evolution.func_76184_a(saved);
		}
	}

	/**
	 * Each call adds a new latch at the same fixed spot, 9000.5, 64, 9000.5, so both latches in
	 * the test share one position.
	 */
	private static EntityLatch spawnLatch(World world) {
		EntityLatch latch = new EntityLatch(world);
		latch.func_70107_b(9000.5, 64, 9000.5);
		world.func_72838_d(latch);
		return latch;
	}
}
