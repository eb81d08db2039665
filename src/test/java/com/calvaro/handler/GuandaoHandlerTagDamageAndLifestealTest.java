/*
 * Drives LivingHurtEvent through the Forge bus to check the marrow guandao's coating tag damage,
 * lifesteal and damage reduction. Before each test the material is set to a 1.5 tag multiplier,
 * 0.25 lifesteal and 0.5 reduction. A "test_tag" coating worth 2 is registered, steve is made a
 * parasite holding the coated blade with flag 2, and an EntityHost is spawned. After each test
 * every changed config value, the coating, steve's state and the spawned host are undone.
 */
package com.calvaro.handler;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.init.SRPCItems;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.ThreatInteractions;
import com.calvaro.util.XPManager;
import com.calvaro.util.guandao.Coating;
import com.calvaro.util.guandao.CoatingHelper;
import com.dhanantry.scapeandrunparasites.entity.monster.crude.EntityHost;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GuandaoHandlerTagDamageAndLifestealTest {

	private final World world = TestHost.HOST.world;
	private final EntityPlayerMP steve = TestHost.HOST.player;
	private final ConfigMain.Guandao.BladeMaterial marrow = ConfigMain.guandao.bladeMaterials.marrowChunk;
	private final double[] saved = {marrow.tagDamageMulti, marrow.lifesteal, marrow.damageReduction};
	private final boolean aoeHeal = ConfigMain.guandao.aoeHeal;
	private final EntityHost parasite = new EntityHost(world);

	@BeforeEach
	void holdACoatedGuandao() {
		marrow.tagDamageMulti = 1.5;
		marrow.lifesteal = 0.25;
		marrow.damageReduction = 0.5;
		// The coating's tag-damage supplier returns 2, which the material multiplier later scales
		// to 3.
		CoatingHelper.addCoating(new Coating("test_tag", () -> 2F, () -> true, -1));
		ItemStack blade = SRPCItems.MARROW_GUANDAO.newItemStack();
		CoatingHelper.setCoating(blade, "test_tag");
		ParasitePlayer holder = ParasiteInteractions.getInstance(steve);
		holder.setIsParasite(true);
		holder.setGuandao(blade, (byte) 2);
		parasite.func_70012_b(1200.5, 65, 1200.5, 0, 0);
		world.func_72838_d(parasite);
	}

	@AfterEach
	void dropIt() {
		marrow.tagDamageMulti = saved[0];
		marrow.lifesteal = saved[1];
		marrow.damageReduction = saved[2];
		ConfigMain.guandao.aoeHeal = aoeHeal;
		CoatingHelper.coatings.remove("test_tag");
		ParasitePlayer holder = ParasiteInteractions.getInstance(steve);
		holder.setGuandao(ItemStack.field_190927_a, (byte) 0);
		holder.setIsParasite(false);
		world.field_72996_f.remove(parasite);
	}

	/**
	 * Returns the amount as left after every handler on the Forge bus has run, so tag damage,
	 * lifesteal and reduction all show in one number.
	 */
	private float hit(EntityLivingBase target, DamageSource source, float amount) {
		LivingHurtEvent event = new LivingHurtEvent(target, source, amount);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getAmount();
	}

	@Test
	void aParasiteHittingAMarkedMobAddsTheCoatingsTagDamage() {
		EntityVillager marked = new EntityVillager(world);
		ThreatInteractions.getInstance(marked).addGuandaoHolder(steve, 100);
		parasite.func_70606_j(1);
		// 4 + 2 * 1.5; the lifesteal handler leaves the amount alone
		assertEquals(7F, hit(marked, DamageSource.func_76358_a(parasite), 4F), 1e-4);
		assertSame(steve, XPManager.getAttackingPlayer(marked));
		// The hit leaves a tag cooldown of 20 on the attacker, which scales later bonuses.
		assertEquals(20, ThreatInteractions.getInstance(parasite).getTagCool());
		// a cooldown of 10 leaves (1 - 10/20)^2 of the bonus on a direct hit
		ThreatInteractions.getInstance(parasite).setTagCool(10);
		// Worked: (1 - 10/20)^2 = 0.25, and 3 * 0.25 = 0.75, so 4 + 0.75 = 4.75.
		assertEquals(4.75F, hit(marked, DamageSource.func_76358_a(parasite), 4F), 1e-4);
		// a projectile gets the configured share instead
		EntityVillager arrow = new EntityVillager(world);
		// The villager is the direct source and the parasite the true attacker; the full bonus of
		// 3 is scaled by tagProjectile instead of the cooldown curve.
		assertEquals(4F + 3F * (float) ConfigMain.guandao.tagProjectile, hit(marked, DamageSource.func_76354_b(arrow, parasite), 4F), 1e-4);
		// an unmarked mob gets nothing
		assertEquals(4F, hit(new EntityVillager(world), DamageSource.func_76358_a(parasite), 4F), 1e-4);
	}

	@Test
	void lifestealHealsTheAttackerAndNearParasitesByDistance() {
		EntityVillager marked = new EntityVillager(world);
		ThreatInteractions.getInstance(marked).addGuandaoHolder(steve, 100);
		EntityHost near = new EntityHost(world);
		near.func_70012_b(1206.5, 65, 1200.5, 0, 0);
		world.func_72838_d(near);
		try {
			ConfigMain.guandao.aoeHeal = true;
			parasite.func_70606_j(1);
			near.func_70606_j(1);
			// 5 + 2 * 1.5 = 8 damage, a quarter of it healed: full for the attacker, half at 6 blocks
			assertEquals(8F, hit(marked, DamageSource.func_76358_a(parasite), 5F), 1e-4);
			assertEquals(3F, parasite.func_110143_aJ(), 1e-4);
			assertEquals(2F, near.func_110143_aJ(), 1e-4);
			// With aoeHeal off, the next hit still heals the attacker, from 3 to 5, but the near
			// host stays at 1.
			ConfigMain.guandao.aoeHeal = false;
			near.func_70606_j(1);
			hit(marked, DamageSource.func_76358_a(parasite), 5F);
			assertEquals(5F, parasite.func_110143_aJ(), 1e-4);
			assertEquals(1F, near.func_110143_aJ(), 1e-4);
		} finally {
			// The extra host is removed even if an assertion fails.
			world.field_72996_f.remove(near);
		}
	}

	@Test
	void aMarkedParasiteTakesLessDamageFromTheHoldersGuandao() {
		// Marks the parasite itself with steve as holder, so the 0.5 reduction applies to damage
		// it takes. Worked: 8 * 0.5 = 4 goes, and with the flag capped at 1 only 2 goes, leaving
		// 6.
		ThreatInteractions.getInstance(parasite).addGuandaoHolder(steve, 100);
		// main hand: half the damage goes
		assertEquals(4F, hit(parasite, DamageSource.field_76379_h, 8F), 1e-4);
		// an attacker that is not marked caps the flag at 1: a quarter goes
		assertEquals(6F, hit(parasite, DamageSource.func_76358_a(new EntityVillager(world)), 8F), 1e-4);
	}
}
