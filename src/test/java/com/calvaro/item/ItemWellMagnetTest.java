/*
 * Uses a well magnet at the origin on a well at 300, 400, which is pulled onto the line toward the
 * player at 64 blocks. The use takes one magnet. A second use at once is blocked by the cooldown.
 * After 20 ticks, the nearest well is the pulled one, so the magnet reports waste, keeps the stack
 * and leaves the new well at -3000. Well data, position, held item and cooldown are restored.
 */
package com.calvaro.item;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.init.SRPCItems;
import com.calvaro.util.SRPCSaveData;
import com.calvaro.util.Well;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class ItemWellMagnetTest {

	@Test
	void aFarWellIsDraggedToTheMagnetDistanceAndANearOneIsLeftAlone() {
		World world = TestHost.HOST.world;
		EntityPlayerMP player = TestHost.HOST.player;
		SRPCSaveData data = SRPCSaveData.get(world);
		NBTTagCompound saved = data.func_189551_b(new NBTTagCompound());
		double x = player.field_70165_t, y = player.field_70163_u, z = player.field_70161_v;
		ItemStack held = player.func_184586_b(EnumHand.MAIN_HAND);
		try {
			player.func_70107_b(0, y, 0);
			data.clearWells();
			data.addWell(300, 400, 0);
			ItemStack magnets = new ItemStack(SRPCItems.WELL_MAGNET, 2);
			player.func_184611_a(EnumHand.MAIN_HAND, magnets);
			SRPCItems.WELL_MAGNET.func_77659_a(world, player, EnumHand.MAIN_HAND);
			// 64 blocks along the line to the well, from (0, 0) toward (300, 400)
			Well well = data.getWells().get(0);
			// Worked numbers: the well is 500 away with direction 0.6, 0.8, so 64 × 0.6 = 38.4
			// gives 38 and 64 × 0.8 = 51.2 gives 51.
			assertEquals(38, well.x);
			assertEquals(51, well.z);
			assertEquals(1, magnets.func_190916_E());
			// still cooling down: nothing happens
			data.addWell(-3000, 0, 0);
			SRPCItems.WELL_MAGNET.func_77659_a(world, player, EnumHand.MAIN_HAND);
			assertEquals(1, magnets.func_190916_E());
			for (int tick = 0; tick < 20; tick++) player.func_184811_cZ().func_185144_a();
			// The pulled well at 38, 51 is about 63.6 blocks away and is now the nearest, so
			// nothing is moved and no magnet is used.
			SRPCItems.WELL_MAGNET.func_77659_a(world, player, EnumHand.MAIN_HAND);
			assertEquals("message.calvaro.well_magnet.waste [64]", player.receivedMessages.get(player.receivedMessages.size() - 1).func_150260_c());
			assertEquals(1, magnets.func_190916_E());
			assertEquals(-3000, data.getWells().get(1).x);
		} finally {
			data.func_76184_a(saved);
			player.func_70107_b(x, y, z);
			player.func_184611_a(EnumHand.MAIN_HAND, held);
			for (int tick = 0; tick < 20; tick++) player.func_184811_cZ().func_185144_a();
		}
	}
}
