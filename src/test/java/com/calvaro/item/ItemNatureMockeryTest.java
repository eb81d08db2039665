/*
 * Tests eating stored kills from nature's mockery for biomass. The rate per kill differs between
 * the weak and full cases, and only as many kills are eaten as fit under max biomass, with at
 * least one eaten. A successful use sets a cooldown during which nothing is eaten, and a use at
 * max biomass fails. The test clears the cooldown between uses and restores biomass, max biomass
 * and parasite state in finally.
 */
package com.calvaro.item;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.init.SRPCItems;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;

import org.junit.jupiter.api.Test;

class ItemNatureMockeryTest {

	/**
	 * Uses the mockery held in Steve's main hand and returns only the result type.
	 */
	private static EnumActionResult use(EntityPlayerMP steve) {
		return SRPCItems.NATURES_MOCKERY.func_77659_a(steve.field_70170_p, steve, EnumHand.MAIN_HAND).func_188397_a();
	}

	@Test
	void eatingTheStoredKillsGivesBiomassAtTheWeakOrFullRateAsFarAsThereIsRoom() {
		EntityPlayerMP steve = TestHost.HOST.player;
		ParasitePlayer parasite = ParasiteInteractions.getInstance(steve);
		int biomass = parasite.getBiomass(), max = parasite.getMaxBiomass();
		ItemStack mockery = new ItemStack(SRPCItems.NATURES_MOCKERY);
		steve.func_184611_a(EnumHand.MAIN_HAND, mockery);
		try {
			parasite.setIsParasite(true);
			parasite.setMaxBiomass(50);
			// With max 50 and biomass 0 there is room for 50.
			parasite.setBiomass(0);
			// 10 kills at the weak rate 0.5
			ItemNatureMockery.setStoredKills(mockery, 10);
			assertEquals(EnumActionResult.SUCCESS, use(steve));
			// Worked: 10 kills × 0.5 = 5 biomass, and all 10 kills leave the item.
			assertEquals(5, parasite.getBiomass());
			assertEquals(0, ItemNatureMockery.getStoredKills(mockery));
			// on cooldown nothing is eaten
			ItemNatureMockery.setStoredKills(mockery, 100);
			use(steve);
			// The cooldown from the last use stops any eating, so biomass stays at 5 with the 100
			// kills still stored.
			assertEquals(5, parasite.getBiomass());
			// a full mockery at rate 2 gives only what fits: 22 kills for 44 of the 45 free
			steve.func_184811_cZ().func_185145_a(SRPCItems.NATURES_MOCKERY, 0);
			use(steve);
			assertEquals(49, parasite.getBiomass());
			assertEquals(78, ItemNatureMockery.getStoredKills(mockery));
			// The stack's damage value reads 2 after this use.
			assertEquals(2, mockery.func_77952_i());
			// with room for less than one kill, one is still eaten
			ItemNatureMockery.setStoredKills(mockery, 100);
			steve.func_184811_cZ().func_185145_a(SRPCItems.NATURES_MOCKERY, 0);
			use(steve);
			// Only 1 biomass is free, less than the 2 one kill gives, yet one kill is eaten: 100
			// becomes 99 and biomass reaches the max.
			assertEquals(99, ItemNatureMockery.getStoredKills(mockery));
			assertTrue(parasite.hasMaxBiomass());
			steve.func_184811_cZ().func_185145_a(SRPCItems.NATURES_MOCKERY, 0);
			// At max biomass the use fails outright.
			assertEquals(EnumActionResult.FAIL, use(steve));
		} finally {
			parasite.setIsParasite(false);
			parasite.setMaxBiomass(max);
			parasite.setBiomass(biomass);
			steve.func_184811_cZ().func_185145_a(SRPCItems.NATURES_MOCKERY, 0);
			steve.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
		}
	}
}
