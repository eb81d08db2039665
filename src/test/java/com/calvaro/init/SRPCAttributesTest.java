/*
 * Checks that making a player a parasite multiplies max health by the configured health scale. It
 * also checks that a later refresh replaces the modifier with a changed scale, that an evolution
 * phase at the stat increase phase adds its bonus on top, and that turning the player back or
 * switching scaling off leaves the base value. The SRP save data is snapshotted as NBT first and
 * read back in finally, along with the config values and parasite state.
 */
package com.calvaro.init;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.util.ParasiteInteractions;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.dhanantry.scapeandrunparasites.world.SRPSaveData;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import org.junit.jupiter.api.Test;

class SRPCAttributesTest {

	@Test
	void aParasitePlayerIsScaledAsTheConfigSays() {
		EntityPlayerMP steve = TestHost.HOST.player;
		ParasitePlayer parasite = ParasiteInteractions.getInstance(steve);
		IAttributeInstance health = steve.func_110148_a(SharedMonsterAttributes.field_111267_a);
		SRPSaveData data = SRPSaveData.get(steve.field_70170_p);
		NBTTagCompound old = data.func_189551_b(new NBTTagCompound());
		ConfigMain.Scaling scaling = ConfigMain.scaling;
		double scale = scaling.healthScale;
		parasite.setIsParasite(false);
		SRPCAttributes.toggleScaleModifiers(steve, false);
		// Read only after the player is made non-parasite and the scale modifiers are stripped, so
		// this is the unscaled max health every assertion multiplies.
		double base = health.func_111126_e();
		try {
			// Phase 0 keeps the evolution bonus out of the first two checks.
			data.setEvolutionPhase(0, (byte) 0, true, steve.field_70170_p, false);
			scaling.healthScale = 2;
			// The command flips Steve to a parasite, so at scale 2 a base of 20 would read 40.
			TestHost.run("/toggleparasite Steve");
			assertEquals(base * 2, health.func_111126_e(), 1e-6);
			// a changed config value replaces the modifier on the next refresh
			scaling.healthScale = 3;
			SRPCAttributes.toggleScaleModifiers(steve, true);
			assertEquals(base * 3, health.func_111126_e(), 1e-6);
			// from the stat increase phase on, the evolution bonus multiplies too
			data.setEvolutionPhase(0, SRPConfigSystems.evolutionParasiteStatIncrease, true, steve.field_70170_p, false);
			SRPCAttributes.toggleScaleModifiers(steve, true);
			// The bonus is a config fraction multiplied in, so the tolerance is wider than the
			// plain scale checks.
			assertEquals(base * 3 * (1 + SRPConfigSystems.evolutionParasiteStatIncreaseValue), health.func_111126_e(), 1e-4);
			// This second toggle turns Steve back into a non-parasite, which removes every scale
			// modifier.
			TestHost.run("/toggleparasite Steve");
			assertEquals(base, health.func_111126_e(), 1e-6);
			scaling.doScaling = false;
			// This third toggle makes him a parasite again, but with scaling off health must stay
			// at base.
			TestHost.run("/toggleparasite Steve");
			assertEquals(base, health.func_111126_e(), 1e-6);
		} finally {
			scaling.doScaling = true;
			scaling.healthScale = scale;
			parasite.setIsParasite(false);
			SRPCAttributes.toggleScaleModifiers(steve, false);
			// Reading the snapshot back restores the evolution phase the test changed.
			data.func_76184_a(old);
		}
	}
}
