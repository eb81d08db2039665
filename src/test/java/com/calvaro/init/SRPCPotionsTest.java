/*
 * Tests three potion behaviours. Clotting makes heals fail more often with each level. A parasite
 * player's tick removes effects listed as immunities and swaps effects paired in the inverts
 * config, keeping amplifier and duration. Yielding makes a hit from an attacker cost a share of
 * max health per level. The parasite test changes ConfigMain arrays, so it rebuilds the potion
 * lists after setting them and again after restoring them.
 */
package com.calvaro.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.util.ParasiteInteractions;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityBano;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.junit.jupiter.api.Test;

class SRPCPotionsTest {

	/** Tries 40 small heals on a villager at 1 health with clotting of this amplifier; returns its health. */
	private static float healClotted(int amplifier) {
		EntityVillager villager = new EntityVillager(TestHost.HOST.world);
		villager.func_70606_j(1.0F);
		villager.func_70690_d(new PotionEffect(SRPCPotions.CLOTTING, 200, amplifier));
		// Each heal is 0.1, so the health ends above 1.0 if any heal gets through and stays
		// exactly 1.0 only if all 40 fail.
		for (int i = 0; i < 40; i++) villager.func_70691_i(0.1F);
		return villager.func_110143_aJ();
	}

	@Test
	void clottingFailsAHealByHealFailPerLevel() {
		// Level 1 fails a quarter of the heals, so some of 40 get through; level 4 fails them all.
		assertTrue(healClotted(0) > 1.0F);
		// Amplifier 3 is level 4, four quarters, so every heal fails and health stays at exactly
		// 1.0.
		assertEquals(1.0F, healClotted(3));
	}

	@Test
	void aParasitePlayersTickStripsImmunitiesAndInvertsEffects() {
		EntityPlayerMP steve = TestHost.HOST.player;
		ParasitePlayer parasite = ParasiteInteractions.getInstance(steve);
		String[] inverts = ConfigMain.inverts, immunities = ConfigMain.immunities;
		// The pair maps poison to regeneration. The lone speed entry and the unknown
		// "minecraft:nothing" must not break the lists, and speed is expected to stay as it is.
		ConfigMain.inverts = new String[] {"minecraft:poison;minecraft:regeneration", "minecraft:speed"};
		ConfigMain.immunities = new String[] {"minecraft:slowness", "minecraft:nothing"};
		parasite.setIsParasite(true);
		try {
			// The tick reads the built lists, not the config arrays, so they must be rebuilt after
			// the config changes.
			SRPCPotions.buildPotionLists();
			steve.func_70690_d(new PotionEffect(MobEffects.field_76436_u, 300, 2));
			steve.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 300, 0));
			steve.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 300, 0));
			steve.field_70173_aa = 1;
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, steve));
			assertNull(steve.func_70660_b(MobEffects.field_76436_u));
			assertNull(steve.func_70660_b(MobEffects.field_76421_d));
			// Poison at amplifier 2 for 300 ticks becomes regeneration with the same amplifier and
			// duration.
			PotionEffect inverted = steve.func_70660_b(MobEffects.field_76428_l);
			assertEquals(2, inverted.func_76458_c());
			assertEquals(300, inverted.func_76459_b());
			assertEquals(0, steve.func_70660_b(MobEffects.field_76424_c).func_76458_c());
		} finally {
			parasite.setIsParasite(false);
			// Steve's effects are cleared so the changed config leaves nothing on the shared
			// player.
			steve.func_70674_bp();
			ConfigMain.inverts = inverts;
			ConfigMain.immunities = immunities;
			// Rebuilding after restoring the arrays returns the lists to the normal config.
			SRPCPotions.buildPotionLists();
		}
	}

	@Test
	void yieldingMakesAHitWithAnAttackerTakeAShareOfMaxHealthPerLevel() {
		EntityVillager villager = new EntityVillager(TestHost.HOST.world);
		EntityBano attacker = new EntityBano(TestHost.HOST.world);
		villager.func_70690_d(new PotionEffect(SRPCPotions.YIELDING, 200, 1));
		villager.func_70097_a(DamageSource.func_76358_a(attacker), 1.0F);
		// level 2 takes 10% of the 20 health, then the hit's own point
		assertTrue(villager.func_70089_S());
		// Worked: 20 max health × 10% = 2, plus the hit's 1 point, leaves 20 − 3 = 17.
		assertEquals(17.0F, villager.func_110143_aJ(), 1e-4);
	}
}
