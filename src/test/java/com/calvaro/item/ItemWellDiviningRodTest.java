/*
 * Uses the well rod with the player at x = z = 0. With no wells it reports nowell. With only a
 * nether well it reports welldim with that dimension's name. With wells at 300, 0 and 5, 5 in
 * dimension 0 it reports wellhere without wear. Once the 5, 5 well is removed, the use sends no
 * message and adds one damage. Well data, position, held item and cooldown are restored.
 */
package com.calvaro.item;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.init.SRPCItems;
import com.calvaro.util.SRPCSaveData;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class ItemWellDiviningRodTest {

	/**
	 * Runs 20 cooldown ticks before the use and returns the first new message, or null when the
	 * use sent none.
	 */
	private static String use(World world, EntityPlayerMP player) {
		for (int tick = 0; tick < 20; tick++) player.func_184811_cZ().func_185144_a();
		int before = player.receivedMessages.size();
		SRPCItems.WELL_DIVINING_ROD.func_77659_a(world, player, EnumHand.MAIN_HAND);
		return player.receivedMessages.size() == before ? null : player.receivedMessages.get(before).func_150260_c();
	}

	@Test
	void theRodPointsAtTheNearestWellOfItsDimensionAndWearsOnlyThen() {
		World world = TestHost.HOST.world;
		EntityPlayerMP player = TestHost.HOST.player;
		SRPCSaveData data = SRPCSaveData.get(world);
		NBTTagCompound saved = data.func_189551_b(new NBTTagCompound());
		double x = player.field_70165_t, y = player.field_70163_u, z = player.field_70161_v;
		ItemStack held = player.func_184586_b(EnumHand.MAIN_HAND);
		try {
			player.func_70107_b(0, y, 0);
			ItemStack rod = new ItemStack(SRPCItems.WELL_DIVINING_ROD);
			player.func_184611_a(EnumHand.MAIN_HAND, rod);
			data.clearWells();
			assertEquals("message.calvaro.nowell", use(world, player));
			data.addWell(500, 500, -1);
			assertEquals("message.calvaro.welldim [the_nether]", use(world, player));
			data.addWell(300, 0, 0);
			data.addWell(5, 5, 0);
			// The well at 5, 5 is about 7 blocks from the origin, which counts as here, and no
			// damage is added.
			assertEquals("message.calvaro.wellhere", use(world, player));
			assertEquals(0, rod.func_77952_i());
			// Wells and their dimensions are kept in two lists by index, so index 2 is removed
			// from both to drop the 5, 5 well together with its dimension.
			data.getWells().remove(2);
			data.getWellDimensions().remove(2);
			assertNull(use(world, player));
			assertEquals(1, rod.func_77952_i());
		} finally {
			data.func_76184_a(saved);
			player.func_70107_b(x, y, z);
			player.func_184611_a(EnumHand.MAIN_HAND, held);
			for (int tick = 0; tick < 20; tick++) player.func_184811_cZ().func_185144_a();
		}
	}
}
