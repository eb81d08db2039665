/*
 * Places two saltines, 300 blocks west and 30 blocks east of the player. It then runs one update
 * of the compass in his inventory at age 40 and runs the client tasks that the recorder collected.
 * After that, the static orig must be the nearer saltine. The static target, the player's age and
 * the world data are restored afterwards.
 */
package com.calvaro.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calvaro.TestHost;
import com.calvaro.capability.ClientThreadRecorder;
import com.calvaro.init.SRPCItems;
import com.calvaro.util.SRPCWorldData;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class ItemSaltineCompassTest {

	@Test
	void theCompassInAPlayersInventoryPointsAtTheNearestSaltine() {
		World world = TestHost.HOST.world;
		EntityPlayerMP player = TestHost.HOST.player;
		SRPCWorldData data = SRPCWorldData.get(world);
		NBTTagCompound saved = data.func_189551_b(new NBTTagCompound());
		int age = player.field_70173_aa;
		BlockPos orig = ItemSaltineCompass.orig;
		// The recorder collects tasks meant for the client thread, so the check on orig comes only
		// after runTasks has executed them.
		try (ClientThreadRecorder client = new ClientThreadRecorder(player, player)) {
			data.clearSaltines();
			BlockPos near = player.func_180425_c().func_177982_a(30, 0, 0);
			// The far saltine is added first, so a compass that took the first entry would fail;
			// only choosing by distance picks the near one.
			data.addSaltine(player.func_180425_c().func_177982_a(-300, 0, 0));
			data.addSaltine(near);
			player.field_70173_aa = 40;
			SRPCItems.SALT_COMPASS.func_77663_a(new ItemStack(SRPCItems.SALT_COMPASS), world, player, 0, false);
			client.runTasks();
			assertEquals(near, ItemSaltineCompass.orig);
		} finally {
			ItemSaltineCompass.orig = orig;
			player.field_70173_aa = age;
			data.func_76184_a(saved);
		}
	}
}
