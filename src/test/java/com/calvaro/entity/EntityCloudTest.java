/*
 * Spawns a masticator cloud over a grass block set apart from other tests and ticks it by hand. It
 * asserts on the ground, the phase kill counter in SRPSaveData and a villager standing inside the
 * cloud. The evolution phase is forced to 0, so masticatorMinPhase decides whether the cloud
 * converts blocks: a minimum of 1 turns conversion off and 0 turns it on. The save data is written
 * to NBT first and read back in finally, so the phase and kill changes do not outlast the test.
 */
package com.calvaro.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvaro.TestHost;
import com.calvaro.config.ConfigMain;
import com.calvaro.util.ParasiteInteractions;
import com.dhanantry.scapeandrunparasites.init.SRPBlocks;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.dhanantry.scapeandrunparasites.world.SRPSaveData;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;

class EntityCloudTest {

	@Test
	void aMasticatorCloudInfestsTheGroundPoisonsWhatItCoversAndExpires() {
		EntityPlayerMP steve = TestHost.HOST.player;
		World world = steve.field_70170_p;
		SRPSaveData data = SRPSaveData.get(world);
		// Snapshot of the save data before the test changes it.
		NBTTagCompound old = data.func_189551_b(new NBTTagCompound());
		int minPhase = ConfigMain.items.masticatorMinPhase;
		ParasiteInteractions.getInstance(steve).setIsParasite(false);
		BlockPos ground = new BlockPos(3000, 64, 3000);
		EntityVillager villager = new EntityVillager(world);
		try {
			data.setEvolutionPhase(0, (byte) 0, true, world, false);
			world.func_175656_a(ground, Blocks.field_150349_c.func_176223_P());
			villager.func_70107_b(3000.5, 64, 3000.5);
			world.func_72838_d(villager);
			ConfigMain.items.masticatorMinPhase = 1;
			// With the phase at 0 and a minimum of 1, the cloud is built with convertBlocks off.
			// Only the constructor result is checked; this cloud is never spawned.
			assertFalse(new EntityCloud(world, steve, 1, 3, 0, 0, 0, 24).convertBlocks);
			ConfigMain.items.masticatorMinPhase = 0;
			EntityCloud cloud = new EntityCloud(world, steve, 1, 3, 0, 0, 0, 24);
			cloud.func_70107_b(3000.5, 64, 3000.5);
			world.func_72838_d(cloud);
			// After 4 ticks the grass has been infested and counted, but the villager has no
			// poison yet.
			for (int i = 0; i < 4; i++) cloud.func_70071_h_();
			assertEquals(SRPBlocks.InfestedStain, world.func_180495_p(ground).func_177230_c());
			assertEquals(ConfigMain.items.valueMasticatorBlock, data.getTotalKills(0));
			assertNull(villager.func_70660_b(MobEffects.field_76436_u));
			// By tick 12 the villager has poison and the corrosion effect and has taken damage.
			for (int i = 4; i < 12; i++) cloud.func_70071_h_();
			assertNotNull(villager.func_70660_b(MobEffects.field_76436_u));
			assertNotNull(villager.func_70660_b(SRPPotions.CORRO_E));
			assertTrue(villager.func_110143_aJ() < villager.func_110138_aP());
			// The last constructor argument is 24: the cloud is still alive after 24 ticks and
			// dead after the 25th.
			for (int i = 12; i < 24; i++) cloud.func_70071_h_();
			assertFalse(cloud.field_70128_L);
			cloud.func_70071_h_();
			assertTrue(cloud.field_70128_L);
		} finally {
			ConfigMain.items.masticatorMinPhase = minPhase;
			world.func_175698_g(ground);
			world.field_72996_f.removeIf(entity -> entity instanceof EntityCloud || entity == villager);
			// Reading the snapshot back undoes the forced phase and the added kills.
			data.func_76184_a(old);
		}
	}
}
