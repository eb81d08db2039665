/*
 * Checks a booster set on a parasite player against the world's kill points. With SII, adding 4
 * kills gives the world 6 and gives the player the 2 extra kills. A player tick at age 20 then
 * takes 2 experience points from a level-10 player. At level 0 the same add of 4 is not
 * multiplied, and the player's kills stay at 2. Evolution data and all three experience fields are
 * saved and restored.
 */
package com.calvaro.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.init.SRPCItems;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.XPManager;
import com.dhanantry.scapeandrunparasites.world.SRPSaveData;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.junit.jupiter.api.Test;

class ItemPointBoosterTest {

	@Test
	void aHeldBoosterMultipliesTheWorldsPointsGivesTheHolderTheBonusAndDrainsHisExperience() {
		EntityPlayerMP steve = TestHost.HOST.player;
		World world = steve.field_70170_p;
		ParasitePlayer parasite = ParasiteInteractions.getInstance(steve);
		SRPSaveData evolution = SRPSaveData.get(world);
		NBTTagCompound saved = evolution.func_189551_b(new NBTTagCompound());
		int level = steve.field_71068_ca;
		float fraction = steve.field_71106_cc;
		int total = steve.field_71067_cb;
		try {
			evolution.func_76184_a(new NBTTagCompound());
			parasite.setIsParasite(true);
			parasite.setKills(0);
			// SII: multiplier 1.5 and drain 2 by default
			parasite.setBooster(new ItemStack(SRPCItems.BOOSTER_SII));
			// Level 10 with no partial progress is the exact total that getExperienceForLevels(10)
			// gives, so the drain shows as a difference of 2.
			steve.field_71068_ca = 10;
			steve.field_71106_cc = 0;
			// Worked numbers: 4 × 1.5 = 6 in the world, and the 2 points above the 4 added are
			// credited to the player as kills.
			evolution.setTotalKills(0, 4, true, world, true);
			assertEquals(6, evolution.getTotalKills(0));
			assertEquals(2, parasite.getKills());
			// The END-phase tick at age 20 is where the assert finds one drain of 2 already taken.
			steve.field_70173_aa = 20;
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, steve));
			assertEquals(XPManager.getExperienceForLevels(10) - 2, steve.field_71067_cb);
			// Without the experience to pay the drain the booster does nothing.
			steve.field_71068_ca = 0;
			steve.field_71106_cc = 0;
			// 6 + 4 = 10, with no multiplier, and no bonus is passed to the player.
			evolution.setTotalKills(0, 4, true, world, true);
			assertEquals(10, evolution.getTotalKills(0));
			assertEquals(2, parasite.getKills());
		} finally {
			parasite.setBooster(ItemStack.field_190927_a);
			parasite.setIsParasite(false);
			parasite.setKills(0);
			evolution.func_76184_a(saved);
			steve.field_71068_ca = level;
			steve.field_71106_cc = fraction;
			steve.field_71067_cb = total;
		}
	}
}
