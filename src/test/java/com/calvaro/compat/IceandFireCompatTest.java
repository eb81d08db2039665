/*
 * Runs the same strike check against IceandFireCompat and SpecialIceandFireCompat. Each compat's
 * act() must switch on both dragonblood flags. After that, hitting with a coating must call the
 * registered Sword: its hit method under IceandFireCompat, its hit effect under
 * SpecialIceandFireCompat, and STRIKES records which one ran, in order. The last test checks how
 * ModdedMixinLoader picks the lightning fork by version.
 */
package com.calvaro.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvaro.SRPCCompat;
import com.calvaro.TestHost;
import com.calvaro.config.ConfigMain;
import com.calvaro.util.ICompat;
import com.calvaro.util.ModdedMixinLoader;
import com.calvaro.util.guandao.CoatingHelper;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.item.IHitEffect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** The two Ice and Fire compats (CalvaRoMod picks one by version) behind the dragonblood guandao coatings. */
class IceandFireCompatTest {

	/** Ice and Fire's sword: what each strike ran, as "hit"/"effect" and the sword's name. */
	static final List<Object> STRIKES = new ArrayList<>();

	/**
	 * Registered under Ice and Fire's dragonbone sword ids. Both overrides append the same four
	 * values apart from the first word, so STRIKES shows which path the compat took.
	 */
	static class Sword extends Item implements IHitEffect {
		final String kind;

		Sword(String kind) {
			this.kind = kind;
		}

		@Override
		public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
			STRIKES.addAll(Arrays.asList("hit", kind, target, attacker));
			return true;
		}

		@Override
		public void doHitEffect(EntityLivingBase target, EntityLivingBase attacker) {
			STRIKES.addAll(Arrays.asList("effect", kind, target, attacker));
		}
	}

	private static void strike(ICompat compat, String way) {
		EntityPlayer steve = TestHost.HOST.player;
		for (String kind : new String[] {"ice", "lightning"}) {
			ResourceLocation id = new ResourceLocation("iceandfire", "dragonbone_sword_" + kind);
			// Registration is skipped when the id is already present, since strike runs once for
			// each compat against the same registry.
			if (!ForgeRegistries.ITEMS.containsKey(id)) ForgeRegistries.ITEMS.register(new Sword(kind).setRegistryName(id));
		}
		ICompat before = SRPCCompat.iceandfire;
		boolean ice = CoatingHelper.iceDragonblood, lightning = CoatingHelper.lightningDragonblood;
		EntityDragonBase dragon = new EntityDragonBase(steve.field_70170_p) {};
		EntityVillager villager = new EntityVillager(steve.field_70170_p);
		SRPCCompat.iceandfire = compat;
		STRIKES.clear();
		try {
			// Both flags are cleared first, so the assert shows that act() set them.
			CoatingHelper.iceDragonblood = CoatingHelper.lightningDragonblood = false;
			compat.act();
			assertTrue(CoatingHelper.iceDragonblood && CoatingHelper.lightningDragonblood);
			CoatingHelper.ICED_DRAGONBONE_COATING.onPlayerHit(steve, dragon);
			CoatingHelper.LIGHTNING_DRAGONBONE_COATING.onParasiteHit(steve, null, villager);
			// The ice coating hits the dragon and the lightning coating hits the villager, with
			// steve as attacker both times, so STRIKES holds two groups of four, in that order.
			assertEquals(Arrays.asList(way, "ice", dragon, steve, way, "lightning", villager, steve), STRIKES);
			// Dragons take the tag damage times dragonMulti, other targets the plain tag damage.
			float tag = (float) ConfigMain.guandao.ccoatings.dragonBone.iceTagDamage;
			assertEquals(tag * (float) ConfigMain.guandao.ccoatings.dragonBone.dragonMulti, CoatingHelper.ICED_DRAGONBONE_COATING.getTagDamage(steve, dragon, ItemStack.field_190927_a));
			assertEquals(tag, CoatingHelper.ICED_DRAGONBONE_COATING.getTagDamage(steve, villager, ItemStack.field_190927_a));
		} finally {
			SRPCCompat.iceandfire = before;
			CoatingHelper.iceDragonblood = ice;
			CoatingHelper.lightningDragonblood = lightning;
		}
	}

	@Test
	void dragonbloodCoatingsStrikeWithTheDragonSwords() {
		strike(new IceandFireCompat(), "hit");
	}

	@Test
	void theLightningForkRunsTheSwordsHitEffects() {
		strike(new SpecialIceandFireCompat(), "effect");
	}

	@Test
	void iceAndFireFromVersion2OnIsTheLightningForkWithItsMixins() {
		// as the start reports "iceandfire@<version>" given after the player name
		Loader.addMod("iceandfire@2.1.0");
		assertTrue(ModdedMixinLoader.isLightningFork());
		// Once the fork is detected, the Ice and Fire mixin config is also in the loader's list.
		assertTrue(new ModdedMixinLoader().getMixinConfigs().contains("mixins.iceandfire.calvaro.json"));
		// 1.12.2 has major version 1, below 2, so it does not count as the fork.
		Loader.addMod("iceandfire@1.12.2");
		assertFalse(ModdedMixinLoader.isLightningFork());
	}
}
