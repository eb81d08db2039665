/*
 * Tests the masticator. A non-parasite fails to use it, and a parasite with no canister fails with
 * an empty message. With canisters in the inventory a use succeeds, and each tick of holding
 * spends ammo. On the first tick a canister is taken and one cloud appears; the second tick spends
 * ammo with no new cloud, and releasing stops the spending. The consecrator then takes the last
 * canister and fires four clouds at once. Clouds are cleared before and after so the clouds
 * helper's counts start at zero.
 */
package com.calvaro.item;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.entity.EntityCloud;
import com.calvaro.init.SRPCItems;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.junit.jupiter.api.Test;

class ItemMasticatorTest {

	@Test
	void aParasiteFiresCloudsFromACanisterEveryFourthChargeAndTheConsecratorFiresFour() {
		WorldServer world = TestHost.HOST.world;
		EntityPlayerMP alex = new EntityPlayerMP(TestHost.HOST.server, world, "Alex", new PlayerInteractionManager(world));
		alex.func_70107_b(5000.5, 64, 5000.5);
		alex.func_189654_d(true);
		ItemStack masticator = SRPCItems.MASTICATOR.newItemStack();
		alex.func_184611_a(EnumHand.MAIN_HAND, masticator);
		try {
			world.field_72996_f.removeIf(entity -> entity instanceof EntityCloud);
			// Alex is not a parasite yet, so the use fails before any ammo check.
			assertEquals(EnumActionResult.FAIL, SRPCItems.MASTICATOR.func_77659_a(world, alex, EnumHand.MAIN_HAND).func_188397_a());
			ParasiteInteractions.getInstance(alex).setIsParasite(true);
			assertEquals(EnumActionResult.FAIL, SRPCItems.MASTICATOR.func_77659_a(world, alex, EnumHand.MAIN_HAND).func_188397_a());
			// As a parasite with no canister, the use fails with the empty message.
			assertEquals("message.calvaro.masticator.empty", alex.receivedMessages.get(0).func_150260_c());
			ItemStack canister = new ItemStack(SRPCItems.CANISTER, 2);
			// The canister stack sits in an inventory slot, not in either hand, where the use
			// still finds it.
			alex.field_71071_by.func_70299_a(5, canister);
			assertEquals(EnumActionResult.SUCCESS, SRPCItems.MASTICATOR.func_77659_a(world, alex, EnumHand.MAIN_HAND).func_188397_a());
			assertSame(masticator, alex.func_184607_cu());
			// each tick of the use spends a charge
			alex.func_70071_h_();
			// The first tick takes one canister from the two, sets internal ammo to 20 and item
			// damage to 1, and fires the first cloud.
			assertEquals(1, canister.func_190916_E());
			assertEquals(20, ItemMasticator.getAmmoInternal(masticator));
			assertEquals(1, masticator.func_77952_i());
			assertEquals(1, clouds(world));
			alex.func_70071_h_();
			assertEquals(19, ItemMasticator.getAmmoInternal(masticator));
			// The second charge spends one ammo, 20 to 19, with no new cloud.
			assertEquals(1, clouds(world));
			alex.func_184602_cy();
			alex.func_70071_h_();
			// After release a tick spends nothing, so the ammo stays at 19.
			assertEquals(19, ItemMasticator.getAmmoInternal(masticator));
			ItemStack consecrator = SRPCItems.CONSECRATOR.newItemStack();
			alex.func_184611_a(EnumHand.MAIN_HAND, consecrator);
			SRPCItems.CONSECRATOR.func_77659_a(world, alex, EnumHand.MAIN_HAND);
			alex.func_70071_h_();
			// The consecrator takes the last canister and adds four clouds to the one already out:
			// 1 + 4 = 5.
			assertEquals(0, canister.func_190916_E());
			assertEquals(5, clouds(world));
		} finally {
			world.field_72996_f.removeIf(entity -> entity instanceof EntityCloud);
		}
	}

	/**
	 * Counts every cloud in the loaded entity list.
	 */
	private static long clouds(World world) {
		return world.field_72996_f.stream().filter(entity -> entity instanceof EntityCloud).count();
	}
}
