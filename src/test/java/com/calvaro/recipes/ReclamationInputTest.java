/*
 * Places a reclamation table in the shared world, drops two item stacks just above it, and
 * activates it as the test player. That player is made a parasite with one more biomass than the
 * config cost. Of the two configured entries, only the one with a ";3" value becomes a
 * reclamation, so only the five-item stack is turned into experience. The config, the rebuilt
 * reclamation list, the player's parasite state, both entities and the block are all restored in
 * finally.
 */
package com.calvaro.recipes;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.init.SRPCBlocks;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class ReclamationInputTest {

	@Test
	void configuredInputsOnTheTableTurnIntoExperienceForBiomass() {
		World world = TestHost.HOST.world;
		EntityPlayerMP steve = TestHost.HOST.player;
		ParasitePlayer parasite = ParasiteInteractions.getInstance(steve);
		String[] reclamation = ConfigMain.blocks.reclamation;
		double multi = ConfigMain.blocks.reclamationMulti;
		// These coordinates stay away from the positions used by the other tests here (5000 and
		// 5200).
		BlockPos pos = new BlockPos(1600, 64, 1600);
		IBlockState state = SRPCBlocks.RECLAMATION_TABLE.func_176223_P();
		world.func_175656_a(pos, state);
		EntityItem redstone = new EntityItem(world, 1600.5, 65.2, 1600.5, new ItemStack(Items.field_151137_ax, 5));
		EntityItem glowstone = new EntityItem(world, 1600.5, 65.2, 1600.5, new ItemStack(Items.field_151114_aO));
		try {
			ConfigMain.blocks.reclamation = new String[] {"minecraft:redstone;3", "minecraft:glowstone_dust"};
			ConfigMain.blocks.reclamationMulti = 2;
			// The reclamation list is derived from config, so it is rebuilt after the change and
			// again after the restore.
			FactoryTradeRecipes.populateFactoryTradeables();
			assertEquals(1, FactoryTradeRecipes.reclamations.size());
			world.func_72838_d(redstone);
			world.func_72838_d(glowstone);
			parasite.setIsParasite(true);
			// Biomass one above the cost leaves exactly 1 after a single charge, which the
			// assertion below checks.
			parasite.setBiomass(ConfigMain.blocks.reclamationBiomass + 1);
			int xp = steve.field_71067_cb;
			// The activation must report that it was handled; this call is what consumes the items
			// and grants the experience.
			assertTrue(state.func_177230_c().func_180639_a(world, pos, state, steve, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F));
			// 5 items at 3 xp, doubled; the biomass is charged once
			assertEquals(xp + 30, steve.field_71067_cb);
			assertEquals(1, parasite.getBiomass());
			// Only the configured input is consumed, and the entity with no reclamation stays
			// alive.
			assertTrue(redstone.field_70128_L);
			assertFalse(glowstone.field_70128_L);
		} finally {
			ConfigMain.blocks.reclamation = reclamation;
			ConfigMain.blocks.reclamationMulti = multi;
			FactoryTradeRecipes.populateFactoryTradeables();
			parasite.setBiomass(0);
			parasite.setIsParasite(false);
			// The entities are taken straight out of the world's entity list so that later tests
			// cannot meet them.
			world.field_72996_f.remove(redstone);
			world.field_72996_f.remove(glowstone);
			world.func_175698_g(pos);
		}
	}
}
