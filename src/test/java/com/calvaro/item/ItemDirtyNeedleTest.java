/*
 * Checks the dirty needle's config parsing and use. Each effect entry reads as seconds, amplifier
 * and potion id; malformed or unknown entries give nothing, and the valid one is applied. With the
 * rework on, a hit on a target without the tag does nothing and keeps the needle. A hit on a
 * tagged target applies the effect and uses one needle. The config values are put back in finally.
 */
package com.calvaro.item;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.config.ConfigMain;
import com.calvaro.init.SRPCItems;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.Test;

class ItemDirtyNeedleTest {

	@Test
	void aNeedleGivesAVulnerableTargetItsWellFormedEffectsAndIsUsedUp() {
		EntityPlayerMP steve = TestHost.HOST.player;
		EntityVillager villager = new EntityVillager(steve.field_70170_p);
		String[] effects = ConfigMain.items.dirtyNeedleEffects;
		boolean rework = ConfigMain.cothRework.enabled;
		ItemStack needle = new ItemStack(SRPCItems.DIRTY_NEEDLE, 2);
		try {
			// "bad" has no fields, "x" is not a number and "nosuch:potion" is no registered
			// potion, so only the last entry counts: 10 seconds × 20 = 200 ticks of slowness at
			// amplifier 1.
			ConfigMain.items.dirtyNeedleEffects = new String[] {"bad", "x;1;minecraft:slowness", "5;0;nosuch:potion", "10;1;minecraft:slowness"};
			ConfigMain.cothRework.enabled = true;
			// an immune target refuses it, and the needle is kept
			needle.func_77961_a(villager, steve);
			assertEquals(2, needle.func_190916_E());
			assertFalse(villager.func_70644_a(MobEffects.field_76421_d));
			villager.getEntityData().func_74768_a("srpcothresistant", 1);
			// With the tag set to 1 the same hit lands, using up one of the two needles.
			needle.func_77961_a(villager, steve);
			assertEquals(1, needle.func_190916_E());
			assertEquals(200, villager.func_70660_b(MobEffects.field_76421_d).func_76459_b());
			assertEquals(1, villager.func_70660_b(MobEffects.field_76421_d).func_76458_c());
		} finally {
			ConfigMain.items.dirtyNeedleEffects = effects;
			ConfigMain.cothRework.enabled = rework;
		}
	}
}
