/*
 * Calls the act overloads of HermitsArsenalCompat directly in the two roles
 * ParasitePlayerInteractionHandler gives them: a soulless core used on a parasite, and a parasite
 * player taking damage. A second player, Alex, plays the parasite. Results are read from item
 * stacks, inventories and the dropped item entities counted by drops. Finally blocks remove the
 * spawned parasites and the hermitsarsenal drops, reload the configured biomass costs and clear
 * the host player's items.
 */
package com.calvaro.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.init.SRPCItems;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.biomass.BiomassManager;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.monster.adapted.EntityBanoAdapted;
import com.dhanantry.scapeandrunparasites.entity.monster.pure.EntityOrch;
import com.dhanantry.scapeandrunparasites.init.SRPItems;
import com.existingeevee.hermitsarsenal.init.HAMaterials;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

/** Hermit's Arsenal's cores and drops, as ParasitePlayerInteractionHandler asks the compat for them. */
class HermitsArsenalCompatTest {

	private final HermitsArsenalCompat compat = new HermitsArsenalCompat();

	/**
	 * Each call makes a fresh player on the host world, so bloom and inventory start from a new
	 * capability, not from the shared host player.
	 */
	private static EntityPlayerMP alex() {
		return new EntityPlayerMP(TestHost.HOST.server, TestHost.HOST.world, "Alex", new PlayerInteractionManager(TestHost.HOST.world));
	}

	@Test
	void feedingASoullessCoreAParasiteOfTheBloomsTierMakesACore() {
		World world = TestHost.HOST.world;
		// Both parasite ids used below get a cost entry in the same format as the config's
		// costSettings, which the finally block loads back.
		BiomassManager.fillBioCostList(new String[] {"srparasites:banoadapted | 3 | 5", "srparasites:orch | 3 | 5"}, false);
		EntityPlayerMP alex = alex();
		ParasitePlayer parasite = ParasiteInteractions.getInstance(alex);
		EntityParasiteBase adapted = new EntityBanoAdapted(world), pure = new EntityOrch(world);
		world.func_72838_d(adapted);
		world.func_72838_d(pure);
		try {
			ItemStack core = new ItemStack(SRPCItems.SOULLESS_CORE, 2);
			parasite.setBloom(2);
			// At bloom 2 the adapted parasite is refused: act returns null and the stack of 2
			// cores keeps both.
			assertNull(compat.act(alex, parasite, core, adapted));
			assertEquals(2, core.func_190916_E());
			parasite.setBloom(3);
			// At bloom 3 each call uses one of the 2 cores, so the stack is empty afterwards. Both
			// parasites are dead, and the inventory holds one core of each kind.
			assertEquals(Boolean.TRUE, compat.act(alex, parasite, core, adapted));
			assertEquals(Boolean.TRUE, compat.act(alex, parasite, core, pure));
			assertTrue(core.func_190926_b());
			assertFalse(adapted.func_70089_S() || pure.func_70089_S());
			assertTrue(alex.field_71071_by.func_70431_c(new ItemStack(HAMaterials.vengence_core)) && alex.field_71071_by.func_70431_c(new ItemStack(HAMaterials.wrathful_core)));
		} finally {
			world.func_72900_e(adapted);
			world.func_72900_e(pure);
			BiomassManager.fillBioCostList(ConfigMain.biomass.costSettings, false);
		}
	}

	private static long drops(World world, Item item) {
		// Counts the item entities in the world's field_72996_f list that hold the given item.
		// Drops build up across calls, so within a test a count can only grow.
		return world.field_72996_f.stream().filter(e -> e instanceof EntityItem && ((EntityItem) e).func_92059_d().func_77973_b() == item).count();
	}

	@Test
	void hurtingAParasitePlayerDropsFleshAndTurnsTheAttackersLivingCore() {
		EntityPlayerMP steve = TestHost.HOST.player;
		World world = steve.field_70170_p;
		EntityPlayerMP alex = alex();
		ParasitePlayer parasite = ParasiteInteractions.getInstance(alex);
		try {
			// Burns drop incinerated flesh 1 in 25; the genome only from bloom 2.
			parasite.setBloom(1);
			// At 1 in 25, the chance of no drop at all in 300 tries is about 5 in a million, so
			// the flesh assert is near certain; the genome count must stay 0 at bloom 1.
			for (int i = 0; i < 300; i++) compat.act(alex, parasite, DamageSource.field_76372_a);
			assertTrue(drops(world, HAMaterials.incinerated_flesh) > 0);
			assertEquals(0, drops(world, HAMaterials.fragmented_genome));
			parasite.setBloom(2);
			for (int i = 0; i < 300; i++) compat.act(alex, parasite, DamageSource.field_76372_a);
			assertTrue(drops(world, HAMaterials.fragmented_genome) > 0);

			steve.func_184611_a(EnumHand.OFF_HAND, new ItemStack(SRPItems.livingcore));
			// With steve as the damage source and bloom still at 2, his off-hand living core stays
			// as it is; at bloom 4 the same call turns it into a wrathful core.
			compat.act(alex, parasite, DamageSource.func_76365_a(steve));
			assertEquals(SRPItems.livingcore, steve.func_184592_cb().func_77973_b());
			parasite.setBloom(4);
			compat.act(alex, parasite, DamageSource.func_76365_a(steve));
			assertEquals(HAMaterials.wrathful_core, steve.func_184592_cb().func_77973_b());
			// from a stack only one core turns, and the rest stays in the hand
			steve.func_184611_a(EnumHand.OFF_HAND, new ItemStack(SRPItems.livingcore, 3));
			compat.act(alex, parasite, DamageSource.func_76365_a(steve));
			// The 3 living cores become 2, and the turned core is placed in the inventory.
			assertEquals(2, steve.func_184592_cb().func_190916_E());
			assertTrue(steve.field_71071_by.func_70431_c(new ItemStack(HAMaterials.wrathful_core)));
		} finally {
			steve.field_71071_by.func_174888_l();
			steve.func_184611_a(EnumHand.OFF_HAND, ItemStack.field_190927_a);
			// Only item entities whose item is registered under the hermitsarsenal namespace are
			// removed, so items dropped by other code stay.
			world.field_72996_f.removeIf(e -> e instanceof EntityItem && ((EntityItem) e).func_92059_d().func_77973_b().getRegistryName().func_110624_b().equals("hermitsarsenal"));
		}
	}

	@Test
	void onlyTheTwoCoresGetTheirTooltipLine() {
		java.util.List<String> tooltip = new java.util.ArrayList<>();
		compat.actClient(HAMaterials.wrathful_core, tooltip);
		compat.actClient(HAMaterials.incinerated_flesh, tooltip);
		// The wrathful core adds one line and the flesh adds none, so the list holds exactly one
		// entry, carrying the wrathful core's tooltip key.
		assertEquals(1, tooltip.size());
		assertTrue(tooltip.get(0).contains("tooltip.calvaro.wrathful_core"));
	}
}
