/*
 * Checks the living pickaxe's dig speed and harvesting: 15 on stone and on the well sealer, 1 on
 * dirt, and it can harvest the sealer. The scalpel, given no pickaxe role, gets neither speed nor
 * harvest on the sealer.
 */
package com.calvaro.item;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.init.SRPCBlocks;
import com.calvaro.init.SRPCItems;

import java.util.Objects;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.Test;

class ItemLivingPickaxeTest {

	@Test
	void theLivingPickaxeMinesRockAndThePickaxeBlocksUpToLevel3AtItsMaterialsSpeed() {
		// Reading HOST makes sure the shared test host exists before any item or block instance is
		// used.
		Objects.requireNonNull(TestHost.HOST);
		ItemStack pickaxe = new ItemStack(SRPCItems.LIVING_PICKAXE);
		IBlockState sealer = SRPCBlocks.WELL_SEALER.func_176223_P(), stone = Blocks.field_150348_b.func_176223_P(), dirt = Blocks.field_150346_d.func_176223_P();
		// The sealer counts as a pickaxe block, so it gets the material's full speed like stone.
		assertEquals(15F, SRPCItems.LIVING_PICKAXE.func_150893_a(pickaxe, sealer));
		assertEquals(15F, SRPCItems.LIVING_PICKAXE.func_150893_a(pickaxe, stone));
		// Dirt is not a pickaxe block, so the speed falls back to 1.
		assertEquals(1F, SRPCItems.LIVING_PICKAXE.func_150893_a(pickaxe, dirt));
		assertTrue(SRPCItems.LIVING_PICKAXE.canHarvestBlock(sealer, pickaxe));
		// the scalpel is no pickaxe: the sealer, which needs one at level 3, gives it nothing
		assertEquals(1F, SRPCItems.SCALPEL.func_150893_a(new ItemStack(SRPCItems.SCALPEL), sealer));
		assertFalse(SRPCItems.SCALPEL.canHarvestBlock(sealer, new ItemStack(SRPCItems.SCALPEL)));
	}
}
