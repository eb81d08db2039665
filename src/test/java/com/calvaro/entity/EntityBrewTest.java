/*
 * Drives the brew sac through one reload and one throw, then makes the thrown EntityBrew hit. The
 * sac holds an explosion, an enemy potion and a parasite potion. A parasite player with 20 of 100
 * biomass releases it twice: first with 0, which reloads, then with 72000 - 20, which throws. The
 * impact hurts the villager and slows it without speed, while the mudo gets speed only and keeps
 * full health. Cleanup removes the spawned entities and resets the capability.
 */
package com.calvaro.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.init.SRPCItems;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.brewing.BrewEffectEnemyPotion;
import com.calvaro.util.brewing.BrewEffectExplosion;
import com.calvaro.util.brewing.BrewEffectParasitePotion;
import com.calvaro.util.brewing.BrewingHelper;
import com.dhanantry.scapeandrunparasites.entity.monster.inborn.EntityMudo;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

import org.junit.jupiter.api.Test;

class EntityBrewTest {

	@Test
	void aReloadedSacThrowsABrewWhoseSplashSparesParasites() {
		EntityPlayerMP steve = TestHost.HOST.player;
		ParasitePlayer parasite = ParasiteInteractions.getInstance(steve);
		ItemStack sac = SRPCItems.BREW_SAC.newItemStack();
		BrewingHelper.addEffect(sac, new BrewEffectExplosion());
		BrewingHelper.addEffect(sac, new BrewEffectEnemyPotion("minecraft:slowness"));
		BrewingHelper.addEffect(sac, new BrewEffectParasitePotion("minecraft:speed"));
		parasite.setIsParasite(true);
		parasite.setMaxBiomass(100);
		parasite.setBiomass(20);
		EntityVillager villager = new EntityVillager(steve.field_70170_p);
		EntityMudo mudo = new EntityMudo(steve.field_70170_p);
		EntityBrew brew = null;
		try {
			// an empty sac held for 40 ticks reloads for its cost in biomass
			SRPCItems.BREW_SAC.func_77615_a(sac, steve.field_70170_p, steve, 0);
			// The reload took 20 - 5 = 15 biomass and filled the sac to 8 rounds.
			assertEquals(5, parasite.getBiomass());
			assertEquals(8, BrewingHelper.getAmmo(sac));
			// A remaining time of 72000 - 20 instead of 0 takes the throwing path instead of the
			// reload and spends one round, 8 to 7.
			SRPCItems.BREW_SAC.func_77615_a(sac, steve.field_70170_p, steve, 72000 - 20);
			assertEquals(7, BrewingHelper.getAmmo(sac));
			// The thrown brew is found by scanning the world's entity list; if several are
			// present, the last one found wins.
			for (Entity entity : steve.field_70170_p.field_72996_f) if (entity instanceof EntityBrew) brew = (EntityBrew) entity;
			assertNotNull(brew);
			assertSame(steve, brew.func_85052_h());
			Vec3d at = brew.func_174791_d();
			// The villager sits 5 blocks toward +x and the mudo 2 blocks toward -x, both at the
			// brew's height; the assertions expect both to be caught by the splash.
			villager.func_70107_b(at.field_72450_a + 5, at.field_72448_b, at.field_72449_c);
			mudo.func_70107_b(at.field_72450_a - 2, at.field_72448_b, at.field_72449_c);
			steve.field_70170_p.func_72838_d(villager);
			steve.field_70170_p.func_72838_d(mudo);
			// Calling the impact directly with a MISS result at the brew's own position sets off
			// the splash without waiting for the flight.
			brew.func_70184_a(new RayTraceResult(RayTraceResult.Type.MISS, at, null, brew.func_180425_c()));
			assertTrue(villager.func_110143_aJ() < villager.func_110138_aP());
			assertNotNull(villager.func_70660_b(MobEffects.field_76421_d));
			assertNull(villager.func_70660_b(MobEffects.field_76424_c));
			assertEquals(mudo.func_110138_aP(), mudo.func_110143_aJ());
			assertNull(mudo.func_70660_b(MobEffects.field_76421_d));
			assertNotNull(mudo.func_70660_b(MobEffects.field_76424_c));
			assertTrue(brew.field_70128_L);
			// a brew without a thrower blasts on its own account, and still spares parasites
			EntityBrew loose = new EntityBrew(steve.field_70170_p, at.field_72450_a, at.field_72448_b, at.field_72449_c, sac);
			loose.func_70184_a(new RayTraceResult(RayTraceResult.Type.MISS, at, null, loose.func_180425_c()));
			// The mudo was still at full health after the first blast, so any damage here could
			// only come from this second one.
			assertEquals(mudo.func_110138_aP(), mudo.func_110143_aJ());
		} finally {
			// The villager, the mudo and every brew are taken out of the shared world's entity
			// list, so later tests do not meet them.
			steve.field_70170_p.field_72996_f.removeIf(entity -> entity == villager || entity == mudo || entity instanceof EntityBrew);
			parasite.setIsParasite(false);
			parasite.setBiomass(0);
			parasite.updateMaxBiomass();
		}
	}
}
