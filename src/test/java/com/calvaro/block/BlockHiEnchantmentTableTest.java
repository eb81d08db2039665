/*
 * Checks the high enchantment table block in the shared world. A right click opens
 * ContainerHiEnchantmentTable only for a parasite player and returns false otherwise. Once the
 * container is open, it takes an item in slot 0 and lapis in slot 1, and a successful offer leaves
 * one enchantment on the item and costs lapis, levels and biomass. Each test removes its table
 * block in finally, and the first also undoes Steve's parasite state and open container.
 */
package com.calvaro.block;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.entity.tile.TileEntityHiEnchantmentTable;
import com.calvaro.init.SRPCBlocks;
import com.calvaro.init.SRPCItems;
import com.calvaro.inventory.ContainerHiEnchantmentTable;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.junit.jupiter.api.Test;

class BlockHiEnchantmentTableTest {

	@Test
	void aParasitePlayersRightClickOpensTheTablesContainer() {
		World world = TestHost.HOST.world;
		EntityPlayerMP player = TestHost.HOST.player;
		ParasitePlayer parasite = ParasiteInteractions.getInstance(player);
		BlockPos pos = new BlockPos(300, 64, 300);
		IBlockState state = SRPCBlocks.HI_ENCHANTING_TABLE.func_176223_P();
		world.func_175656_a(pos, state);
		try {
			assertTrue(world.func_175625_s(pos) instanceof TileEntityHiEnchantmentTable);
			// Cleared first, so the null check below shows that the non-parasite click opened
			// nothing.
			player.field_71070_bA = null;
			assertFalse(state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F));
			assertNull(player.field_71070_bA);
			parasite.setIsParasite(true);
			assertTrue(state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F));
			assertTrue(player.field_71070_bA instanceof ContainerHiEnchantmentTable);
		} finally {
			parasite.setIsParasite(false);
			player.field_71070_bA = null;
			world.func_175698_g(pos);
		}
	}

	@Test
	void aParasiteEnchantsAnItemWithLapisForXPAndBiomass() {
		World world = TestHost.HOST.world;
		// A new player, Alex, takes the parasite state, biomass and levels, so Steve is left as he
		// was.
		EntityPlayerMP alex = new EntityPlayerMP(TestHost.HOST.server, (WorldServer) world, "Alex", new PlayerInteractionManager(world));
		ParasitePlayer parasite = ParasiteInteractions.getInstance(alex);
		parasite.setIsParasite(true);
		parasite.setMaxBiomass(1000);
		parasite.setBiomass(1000);
		alex.field_71068_ca = 30;
		BlockPos pos = new BlockPos(340, 64, 300);
		IBlockState state = SRPCBlocks.HI_ENCHANTING_TABLE.func_176223_P();
		world.func_175656_a(pos, state);
		try {
			state.func_177230_c().func_180639_a(world, pos, state, alex, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
			ContainerHiEnchantmentTable table = (ContainerHiEnchantmentTable) alex.field_71070_bA;
			// Dye of metadata 4 is lapis; the slot check below turns away dye of metadata 1.
			ItemStack sword = SRPCItems.MARROW_GUANDAO.newItemStack(), lapis = new ItemStack(Items.field_151100_aR, 3, 4);
			assertTrue(table.func_75139_a(1).func_75214_a(lapis));
			assertFalse(table.func_75139_a(1).func_75214_a(new ItemStack(Items.field_151100_aR, 3, 1)));
			table.func_75139_a(0).func_75215_d(sword);
			table.func_75139_a(1).func_75215_d(lapis);
			int offer = 0;
			while (offer < 9 && !table.func_75140_a(alex, offer)) offer++;
			assertTrue(offer < 9);
			assertEquals(1, EnchantmentHelper.func_82781_a(table.func_75139_a(0).func_75211_c()).size());
			// Slot 1 started with 3 lapis, so a smaller count shows that some were spent.
			assertTrue(table.func_75139_a(1).func_75211_c().func_190916_E() < 3);
			assertTrue(alex.field_71068_ca < 30 && parasite.getBiomass() < 1000);
		} finally {
			world.func_175698_g(pos);
		}
	}
}
