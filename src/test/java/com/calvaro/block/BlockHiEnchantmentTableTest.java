package com.calvaro.block;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.entity.tile.TileEntityHiEnchantmentTable;
import com.calvaro.init.SRPCBlocks;
import com.calvaro.inventory.ContainerHiEnchantmentTable;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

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
}
