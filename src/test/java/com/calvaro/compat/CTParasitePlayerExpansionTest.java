/*
 * Calls the static methods of CTParasitePlayerExpansion the way a CraftTweaker script would,
 * through an IPlayer that wraps the host player, and checks the ParasitePlayer capability they
 * change. The biomass values are saved first. The finally block turns the player back, clears the
 * stored chestplate and the chest slot, removes every inventory stack of the second item and
 * restores both biomass values, so later tests get the same player.
 */
package com.calvaro.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.util.ParasiteInteractions;

import crafttweaker.api.player.IPlayer;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.Test;

/** The parasite properties that CraftTweaker scripts read and set on a player. */
class CTParasitePlayerExpansionTest {

	@Test
	void scriptsTurnAPlayerIntoAParasiteAndBackWithHisChestplate() {
		EntityPlayerMP steve = TestHost.HOST.player;
		// IPlayer is given as a lambda, so it has one abstract method here, and that method
		// returns steve.
		IPlayer player = () -> steve;
		ParasitePlayer parasite = ParasiteInteractions.getInstance(steve);
		// The two stacks hold different items: the first ends up in the empty chest slot, and the
		// second is stored while that slot is already taken.
		ItemStack chestplate = new ItemStack(Items.field_151065_br), shirt = new ItemStack(Items.field_151122_aG);
		int biomass = parasite.getBiomass(), max = parasite.getMaxBiomass();
		try {
			CTParasitePlayerExpansion.setParasite(player, true);
			assertTrue(CTParasitePlayerExpansion.isParasite(player));
			// The biomass set by a script stays within the maximum it set.
			CTParasitePlayerExpansion.setParasiteMaxBiomass(player, 50);
			// 80 is above the maximum of 50 set just before, so the getter reads 50.
			CTParasitePlayerExpansion.setParasiteBiomass(player, 80);
			assertEquals(50, CTParasitePlayerExpansion.getParasiteBiomass(player));

			// The removed chestplate goes back on an empty chest, else into the inventory.
			parasite.setRemovedChestplate(chestplate);
			CTParasitePlayerExpansion.setParasite(player, false);
			assertFalse(CTParasitePlayerExpansion.isParasite(player));
			// The chest was empty, so turning back puts the stored stack there and leaves the
			// stored stack empty.
			assertEquals(chestplate, steve.func_184582_a(EntityEquipmentSlot.CHEST));
			assertTrue(parasite.getRemovedChestplate().func_190926_b());
			CTParasitePlayerExpansion.setParasite(player, true);
			parasite.setRemovedChestplate(shirt);
			// The first chestplate still fills the chest, so the second stored stack has to go
			// into the inventory instead, as the two asserts below check.
			CTParasitePlayerExpansion.setParasite(player, false);
			assertEquals(chestplate, steve.func_184582_a(EntityEquipmentSlot.CHEST));
			assertTrue(steve.field_71071_by.func_70431_c(new ItemStack(Items.field_151122_aG)));
		} finally {
			CTParasitePlayerExpansion.setParasite(player, false);
			parasite.setRemovedChestplate(ItemStack.field_190927_a);
			steve.func_184201_a(EntityEquipmentSlot.CHEST, ItemStack.field_190927_a);
			steve.field_71071_by.field_70462_a.replaceAll(stack -> stack.func_77973_b() == Items.field_151122_aG ? ItemStack.field_190927_a : stack);
			parasite.setMaxBiomass(max);
			parasite.setBiomass(biomass);
		}
	}
}
