/*
 * Tests how EnhancedMobHandler treats mobs during the armageddon. It covers the enhancement roll
 * and stats on a mob's first update, defense, hyperarmor and damage cap against parasite damage,
 * parry, bane and motes. It also covers effect caps, targeting of parasite players, the enhance
 * item, bounties and remnant drops. saveState snapshots what the tests change, sets a large timer
 * and ante 4, and raises the enhance chance to 1 so every eligible mob is enhanced. restoreState
 * writes all of it back and removes leftover creepers, banos and motes. Most tests use a creeper
 * at 1200.5, 65, 1200.5 whose target is a bano 3 blocks east.
 */
package com.calvaro.handler;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.capability.ClientThreadRecorder;
import com.calvaro.capability.EnhancedMob;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.entity.EntityMote;
import com.calvaro.init.SRPCBlocks;
import com.calvaro.init.SRPCItems;
import com.calvaro.init.SRPCPotions;
import com.calvaro.item.ItemRemnant;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.SRPCSaveData;
import com.calvaro.util.SRPCWorldData;
import com.calvaro.util.ThreatInteractions;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityBano;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EnhancedMobHandlerTest {

	private final World world = TestHost.HOST.world;
	/**
	 * NBT snapshot of the save data taken before each test and written back after it.
	 */
	private NBTTagCompound savedData;
	private double chance;
	private int moteTicks, moteCap, unlock;

	@BeforeEach
	void saveState() {
		savedData = SRPCSaveData.get(world).func_189551_b(new NBTTagCompound());
		chance = ConfigArmageddon.enhancedMobs.enhanceChance;
		moteTicks = ConfigArmageddon.enhancedMobs.moteTicks;
		moteCap = ConfigArmageddon.enhancedMobs.moteCap;
		unlock = ConfigArmageddon.ante.enhancedMobsUnlock;
		// A timer of ten million is far from running out within any single test.
		SRPCSaveData.get(world).setTimer(10000000L);
		// Ante 4 is the value every stat below is worked from.
		SRPCSaveData.get(world).setAnte(4);
		ConfigArmageddon.enhancedMobs.enhanceChance = 1;
	}

	@AfterEach
	void restoreState() {
		SRPCSaveData.get(world).func_76184_a(savedData);
		ConfigArmageddon.enhancedMobs.enhanceChance = chance;
		ConfigArmageddon.enhancedMobs.moteTicks = moteTicks;
		ConfigArmageddon.enhancedMobs.moteCap = moteCap;
		ConfigArmageddon.ante.enhancedMobsUnlock = unlock;
		// Copying the list first lets entities be removed without changing the list that is being
		// streamed.
		new ArrayList<>(world.field_72996_f).stream().filter(e -> e instanceof EntityCreeper || e instanceof EntityBano || e instanceof EntityMote).forEach(world::func_72900_e);
	}

	/**
	 * Adds a creeper at the shared spot without updating it, so it has not been rolled for
	 * enhancement yet.
	 */
	private EntityCreeper spawnCreeper() {
		EntityCreeper creeper = new EntityCreeper(world);
		creeper.func_110163_bv();
		creeper.func_70012_b(1200.5, 65, 1200.5, 0, 0);
		world.func_72838_d(creeper);
		return creeper;
	}

	/** An enhanced creeper that has a parasite as its attack target. */
	private EntityCreeper enhancedCreeperAfterBano() {
		EntityCreeper creeper = spawnCreeper();
		// The creeper's update happens before the bano exists, so it is rolled and enhanced at
		// chance 1 with no parasite around.
		creeper.func_70071_h_();
		EntityBano bano = new EntityBano(world);
		bano.func_70012_b(1203.5, 65, 1200.5, 0, 0);
		world.func_72838_d(bano);
		creeper.func_70624_b(bano);
		return creeper;
	}

	/**
	 * Counts only motes still alive, so ones that died and await removal are left out.
	 */
	private long motes() {
		return world.field_72996_f.stream().filter(e -> e instanceof EntityMote && !e.field_70128_L).count();
	}

	@Test
	void aMobIsEnhancedOnItsFirstUpdateWithStatsFromTheAnte() {
		EntityCreeper creeper = spawnCreeper();
		creeper.func_70071_h_();
		EnhancedMob mob = ThreatInteractions.getInstance(creeper);
		assertTrue(mob.isEnhanced());
		assertEquals(4, mob.getAnte());
		// defense 0.25 + 4 * 0.25 of max health, hyperarmor 4 * 1.5, damage cap 2
		assertEquals(1.25f * creeper.func_110138_aP(), mob.getMaxDefense(), 1e-4);
		assertEquals(mob.getMaxDefense(), mob.getDefense(), 1e-4);
		assertEquals(6f, mob.getHyperArmor(), 1e-4);
		assertEquals(2, mob.getDamageCap());
		// Enhancement also adds a task entry carrying the value 98 to the creeper's target tasks.
		assertTrue(creeper.field_70715_bh.field_75782_a.stream().anyMatch(entry -> entry.field_75731_b == 98));
	}

	@Test
	void aMobSpawningOnSaltKeepsTheSaltBonusToItsChanceWhenBountiesAreOff() {
		boolean bounties = ConfigArmageddon.enhancedMobs.bountiesEnabled;
		BlockPos below = new BlockPos(1200, 64, 1200);
		try {
			ConfigArmageddon.enhancedMobs.bountiesEnabled = false;
			world.func_175656_a(below, SRPCBlocks.SALTED_ROCK.func_176223_P());
			spawnCreeper().func_70071_h_();
			// With the chance at 1 and salted rock underneath, the recorded chance becomes 1 plus
			// blockEnhancement and is not capped at 1.
			assertEquals(1 + ConfigArmageddon.salt.blockEnhancement, EnhancedMobHandler.lastEnhancementChance, 1e-9);
		} finally {
			ConfigArmageddon.enhancedMobs.bountiesEnabled = bounties;
			world.func_175698_g(below);
		}
	}

	@Test
	void aMobIsRolledOnceAndNotBelowTheEnhancingUnlock() {
		// A mob that fails its first roll stays plain: raising the chance and updating again at
		// age 20 does not roll it a second time.
		ConfigArmageddon.enhancedMobs.enhanceChance = 0;
		EntityCreeper failed = spawnCreeper();
		failed.func_70071_h_();
		ConfigArmageddon.enhancedMobs.enhanceChance = 1;
		failed.field_70173_aa = 20;
		failed.func_70071_h_();
		assertFalse(ThreatInteractions.isEnhanced(failed));

		// With the unlock at 5, above the ante of 4, a new creeper is not enhanced, and the bano
		// is checked under the same unlock.
		ConfigArmageddon.ante.enhancedMobsUnlock = 5;
		EntityCreeper early = spawnCreeper();
		early.func_70071_h_();
		assertFalse(ThreatInteractions.isEnhanced(early));

		EntityBano bano = new EntityBano(world);
		bano.func_70012_b(1203.5, 65, 1200.5, 0, 0);
		world.func_72838_d(bano);
		bano.func_70071_h_();
		assertFalse(ThreatInteractions.isEnhanced(bano));
	}

	@Test
	void anArmorStandEnhancedOffTheBlacklistJoinsTheWorldAgainWhenItsChunkReloads() {
		String[] blacklist = ConfigArmageddon.enhancedMobs.enhanceBlacklist;
		// An empty blacklist lets the armor stand be enhanced like any mob.
		ConfigArmageddon.enhancedMobs.enhanceBlacklist = new String[0];
		EntityArmorStand stand = new EntityArmorStand(world);
		stand.func_70012_b(1200.5, 65, 1200.5, 0, 0);
		world.func_72838_d(stand);
		Entity loaded = stand;
		try {
			stand.func_70071_h_();
			assertTrue(ThreatInteractions.isEnhanced(stand));
			world.func_72900_e(stand);
			// Serialising the stand and building a new entity from the tag acts as a chunk reload.
			// The world must accept the copy, and the enhancement must survive.
			loaded = EntityList.func_75615_a(stand.serializeNBT(), world);
			assertTrue(world.func_72838_d(loaded));
			assertTrue(ThreatInteractions.isEnhanced(loaded));
		} finally {
			ConfigArmageddon.enhancedMobs.enhanceBlacklist = blacklist;
			world.func_72900_e(stand);
			world.func_72900_e(loaded);
		}
	}

	@Test
	void defensePaysForLostHealthAndPreventsADeathByAParasite() {
		EntityCreeper creeper = enhancedCreeperAfterBano();
		EnhancedMob mob = ThreatInteractions.getInstance(creeper);
		float max = creeper.func_110138_aP(), defense = mob.getDefense();
		// a 4-point deficit under the hyperarmor of 6 costs half
		creeper.func_70606_j(max - 4);
		creeper.func_70071_h_();
		assertEquals(max, creeper.func_110143_aJ(), 1e-4);
		assertEquals(defense - 2, mob.getDefense(), 1e-4);

		// a lethal hit from the targeted parasite takes one guard and heals fully
		creeper.func_70606_j(0);
		// After the hit the damage cap falls from 2 to 1.
		creeper.func_70645_a(DamageSource.func_76358_a(creeper.func_70638_az()));
		assertTrue(creeper.func_70089_S());
		assertEquals(max, creeper.func_110143_aJ(), 1e-4);
		assertEquals(1, mob.getDamageCap());

		// with no parasite behind it, the death goes through
		creeper.func_70624_b(null);
		creeper.func_70606_j(0);
		creeper.func_70645_a(DamageSource.field_76379_h);
		assertFalse(creeper.func_70089_S());
	}

	@Test
	void aParasitesHitsHealUnderTheHyperarmorAndAreSoakedByDefenseAbove() {
		EntityCreeper creeper = enhancedCreeperAfterBano();
		EnhancedMob mob = ThreatInteractions.getInstance(creeper);
		DamageSource bite = DamageSource.func_76358_a(creeper.func_70638_az());
		float max = creeper.func_110138_aP(), defense = mob.getDefense();
		creeper.func_70606_j(max - 5);
		// under the hyperarmor of 6 a hit heals
		creeper.func_70097_a(bite, 4);
		assertEquals(max - 1, creeper.func_110143_aJ(), 1e-4);
		assertEquals(defense, mob.getDefense(), 1e-4);
		creeper.field_70172_ad = 0;
		creeper.func_70097_a(bite, 10);
		assertEquals(max - 1, creeper.func_110143_aJ(), 1e-4);
		assertEquals(defense - 10, mob.getDefense(), 1e-4);

		// a fall while no parasite is about goes through
		world.func_72900_e(creeper.func_70638_az());
		EntityCreeper alone = spawnCreeper();
		alone.func_70071_h_();
		alone.func_70097_a(DamageSource.field_76379_h, 4);
		assertEquals(max - 4, alone.func_110143_aJ(), 1e-4);
		assertEquals(defense, ThreatInteractions.getInstance(alone).getDefense(), 1e-4);
	}

	@Test
	void aSeenParasitePlayerIsFoundOutUnlessHeHidesOutOfReach() {
		EntityPlayerMP steve = TestHost.HOST.player;
		ParasitePlayer parasite = ParasiteInteractions.getInstance(steve);
		boolean wasParasite = parasite.isParasite(), hiding = parasite.isHiding(), invulnerable = steve.field_71075_bZ.field_75102_a;
		try {
			parasite.setIsParasite(true);
			parasite.setIsHiding(true);
			steve.field_71075_bZ.field_75102_a = false;
			// Parasites left by other tests would be the creeper's first target.
			world.field_72996_f.removeIf(entity -> entity instanceof EntityParasiteBase);
			EntityCreeper creeper = new EntityCreeper(world);
			creeper.func_110163_bv();
			// The creeper stands 8 blocks from the player along x.
			creeper.func_70012_b(steve.field_70165_t + 8, steve.field_70163_u, steve.field_70161_v, 0, 0);
			world.func_72838_d(creeper);
			// Two updates while the player hides leave the creeper without a target and without
			// knowledge of the player.
			creeper.func_70071_h_();
			creeper.func_70071_h_();
			EnhancedMob mob = ThreatInteractions.getInstance(creeper);
			assertNull(creeper.func_70638_az());
			assertFalse(mob.isKnownParasite(steve));

			// One update after the player stops hiding is enough for the creeper to target him and
			// mark him as known.
			parasite.setIsHiding(false);
			creeper.func_70071_h_();
			assertSame(steve, creeper.func_70638_az());
			assertTrue(mob.isKnownParasite(steve));
			// once known, hiding no longer helps
			parasite.setIsHiding(true);
			assertTrue(EnhancedMobHandler.canEnhancedTarget(creeper, steve));
		} finally {
			parasite.setIsParasite(wasParasite);
			parasite.setIsHiding(hiding);
			steve.field_71075_bZ.field_75102_a = invulnerable;
		}
	}

	@Test
	void anEnhancedMobRefusesSlownessAndHarmfulEffectsPastTheCapWhileFightingParasites() {
		EntityCreeper creeper = enhancedCreeperAfterBano();
		creeper.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 100, 0));
		assertNull(creeper.func_70660_b(MobEffects.field_76421_d));
		// The first effect is refused outright. This one, at amplifier 5, is cut to effectCap and
		// keeps its 100-tick duration.
		creeper.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 100, 5));
		PotionEffect weakness = creeper.func_70660_b(MobEffects.field_76437_t);
		assertEquals(ConfigArmageddon.enhancedMobs.effectCap, weakness.func_76458_c());
		assertEquals(100, weakness.func_76459_b());

		// With no parasite target, the same effect keeps its amplifier of 5.
		creeper.func_70624_b(null);
		creeper.func_184589_d(MobEffects.field_76437_t);
		creeper.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 100, 5));
		assertEquals(5, creeper.func_70660_b(MobEffects.field_76437_t).func_76458_c());
	}

	@Test
	void aParasiteClosingInOpensAParryThatTurnsItsHitAndDazesIt() {
		EntityCreeper creeper = enhancedCreeperAfterBano();
		EnhancedMob mob = ThreatInteractions.getInstance(creeper);
		EntityBano bano = (EntityBano) creeper.func_70638_az();
		float health = creeper.func_110143_aJ(), defense = mob.getDefense();
		// With the bano at rest, an update opens no parry. A motion of −0.5 on x moves it toward
		// the creeper 3 blocks west, and the next update opens one.
		creeper.func_70071_h_();
		assertEquals(0, mob.getParryTime());
		bano.field_70159_w = -0.5;
		creeper.func_70071_h_();
		assertTrue(mob.getParryTime() > 0);
		// A 10-point hit during the parry leaves health and defense unchanged, sets 20
		// invulnerability and dazes the bano.
		creeper.func_70097_a(DamageSource.func_76358_a(bano), 10);
		assertEquals(health, creeper.func_110143_aJ(), 1e-4);
		assertEquals(defense, mob.getDefense(), 1e-4);
		assertEquals(20, mob.getInvuln());
		assertNotNull(bano.func_70660_b(SRPCPotions.DAZED));
	}

	@Test
	void anEnhancedMobsHitOnAParasiteCarriesItsBaneLessForAHigherDamageCap() throws Exception {
		double crit = ConfigArmageddon.enhancedMobs.critChance;
		try {
			// Crits are turned off so that every hit deals an exact, predictable amount.
			ConfigArmageddon.enhancedMobs.critChance = 0;
			EntityCreeper creeper = enhancedCreeperAfterBano();
			// a parasite that does not learn resistance to the hits
			EntityBano bano = new EntityBano(world) {
				@Override
				public int hasResistance(String damage, byte type) {
					return 0;
				}
			};
			// Placed 2 blocks west of the creeper, on the side opposite the first bano.
			bano.func_70012_b(1198.5, 65, 1200.5, 0, 0);
			world.func_72838_d(bano);
			// bane 1 + 4 * 0.5
			assertEquals(3f, ThreatInteractions.getInstance(creeper).getBane(), 1e-4);
			float health = bano.func_110143_aJ();
			bano.field_70172_ad = 0;
			bano.func_70097_a(DamageSource.func_76358_a(creeper), 5);
			// A 5-point hit removes 8: the 5 plus the bane of 3.
			assertEquals(health - 8, bano.func_110143_aJ(), 1e-4);
			bano.field_70172_ad = 0;
			bano.func_70606_j(health);
			// damageCap is a reflected field that is set with setInt, which is why the test
			// declares throws Exception.
			ParasitePlayerInteractionHandler.damageCap.setInt(bano, 4);
			bano.func_70097_a(DamageSource.func_76358_a(creeper), 4);
			// a damage cap of 4 takes a quarter off the bane
			assertEquals(health - 6.25f, bano.func_110143_aJ(), 1e-4);
		} finally {
			ConfigArmageddon.enhancedMobs.critChance = crit;
		}
	}

	@Test
	void aMobHoldingAParasiteTargetFiresMotesUnderTheCap() {
		// With moteTicks at 1, each update may fire. A cap of 0 blocks the shot, and a cap of 1000
		// lets moteCount new motes through.
		ConfigArmageddon.enhancedMobs.moteTicks = 1;
		EntityCreeper creeper = enhancedCreeperAfterBano();
		long before = motes();
		ConfigArmageddon.enhancedMobs.moteCap = 0;
		creeper.func_70071_h_();
		assertEquals(before, motes());
		ConfigArmageddon.enhancedMobs.moteCap = 1000;
		creeper.func_70071_h_();
		assertEquals(before + ConfigArmageddon.enhancedMobs.moteCount, motes());
	}

	@Test
	void theEnhanceItemEnhancesAMobOnceAndTellsTheClients() {
		EntityPlayerMP steve = TestHost.HOST.player;
		ItemStack held = steve.func_184614_ca();
		EntityCreeper creeper = spawnCreeper();
		EnhancedMob mob = ThreatInteractions.getInstance(creeper);
		// The recorder is closed by try-with-resources, so the tasks it holds are dropped however
		// the test exits.
		try (ClientThreadRecorder client = new ClientThreadRecorder(steve, steve)) {
			steve.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(SRPCItems.ITEMENHANCE));
			MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(steve, EnumHand.MAIN_HAND, creeper, new Vec3d(0, 0, 0)));
			assertTrue(mob.isEnhanced());
			assertEquals("message.calvaro.itemenhance.succeed", last(steve));
			// what the client gets is the state at the time of sending
			mob.setEnhanced(false);
			mob.setAnte(0);
			// Running the recorded client tasks applies the sent state, enhanced at ante 4, over
			// the changes made after sending.
			client.runTasks();
			assertTrue(mob.isEnhanced());
			assertEquals(4, mob.getAnte());
			// A second use on a mob that is already enhanced answers with the repeat message.
			MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(steve, EnumHand.MAIN_HAND, creeper, new Vec3d(0, 0, 0)));
			assertEquals("message.calvaro.itemenhance.repeat", last(steve));
		} finally {
			steve.func_184611_a(EnumHand.MAIN_HAND, held);
		}
	}

	/**
	 * Reads the text of the last message the player received.
	 */
	private static String last(EntityPlayerMP player) {
		ITextComponent message = player.receivedMessages.get(player.receivedMessages.size() - 1);
		return message.func_150260_c();
	}

	@Test
	void anEnhancedMobThatSampledAParasitePlacesABountyUnseen() {
		SRPCWorldData worldData = SRPCWorldData.get(world);
		NBTTagCompound savedWorld = worldData.func_189551_b(new NBTTagCompound());
		double placement = ConfigArmageddon.enhancedMobs.bountyPlacementChance;
		EntityPlayerMP steve = TestHost.HOST.player;
		// out of the player's sight line, not so far that it despawns
		BlockPos pos = new BlockPos(steve.field_70165_t + 60, 65, steve.field_70161_v);
		try {
			worldData.clearBounties();
			ConfigArmageddon.enhancedMobs.bountyPlacementChance = 1;
			world.func_175656_a(pos.func_177977_b(), Blocks.field_150343_Z.func_176223_P());
			EntityCreeper creeper = new EntityCreeper(world);
			creeper.func_70012_b(pos.func_177958_n() + 0.5, 65, pos.func_177952_p() + 0.5, 0, 0);
			world.func_72838_d(creeper);
			creeper.func_70071_h_();
			EnhancedMob mob = ThreatInteractions.getInstance(creeper);
			// A fixed UUID is added as a known parasite, and the mob is marked as having sampled a
			// player.
			UUID parasite = new UUID(5, 6);
			mob.getKnownParasites().add(parasite);
			mob.setSampledPlayer(true);
			// a placement is tried when the idle counter reads 31
			for (int tick = 1; tick < 31; tick++) creeper.func_70071_h_();
			assertTrue(worldData.getBounties().isEmpty());
			creeper.func_70071_h_();
			// The bounty is placed at the creeper's own position as the bounty block's state for
			// 1.
			assertEquals(Collections.singletonList(pos), worldData.getBounties());
			assertEquals(SRPCBlocks.BOUNTY.func_176203_a(1), world.func_180495_p(pos));
			assertTrue(mob.hasSeenBounty());
			assertTrue(worldData.getKnownParasites().contains(parasite));
		} finally {
			worldData.func_76184_a(savedWorld);
			ConfigArmageddon.enhancedMobs.bountyPlacementChance = placement;
			world.func_175698_g(pos);
			world.func_175698_g(pos.func_177977_b());
		}
	}

	@Test
	void anEnhancedMobKilledByAParasiteDropsItsRemnantUnlessTheParasiteCameFromAFactory() {
		double wires = ConfigArmageddon.enhancedMobs.frayedWireChance;
		try {
			// With frayed wires off, the only drop expected is the remnant.
			ConfigArmageddon.enhancedMobs.frayedWireChance = 0;
			// The ante is set to remnantUnlock, the level at which remnants become possible.
			SRPCSaveData.get(world).setAnte(ConfigArmageddon.ante.remnantUnlock);
			List<EntityItem> drops = killedByItsBano(false);
			assertEquals(1, drops.size());
			assertEquals(SRPCItems.REMNANT, drops.get(0).func_92059_d().func_77973_b());
			assertEquals("minecraft:creeper", ItemRemnant.getEntity(drops.get(0).func_92059_d()));

			assertEquals(0, killedByItsBano(true).size());
		} finally {
			ConfigArmageddon.enhancedMobs.frayedWireChance = wires;
		}
	}

	/** What an enhanced creeper with no guard left drops when its bano target kills it. */
	private List<EntityItem> killedByItsBano(boolean factorySpawned) {
		EntityCreeper creeper = enhancedCreeperAfterBano();
		EntityBano bano = (EntityBano) creeper.func_70638_az();
		// Zero guard and zero defense keep the enhancement from preventing the death, so the
		// outcome rests only on the factory flag.
		ParasiteInteractions.setFactorySpawned(bano, factorySpawned);
		ThreatInteractions.getInstance(creeper).setDamageCap(0);
		ThreatInteractions.getInstance(creeper).setDefense(0);
		creeper.func_70606_j(0);
		creeper.func_70645_a(DamageSource.func_76358_a(bano));
		// Items within 1 block of the creeper are collected and removed, so the second call sees
		// only its own drops.
		List<EntityItem> drops = world.func_72872_a(EntityItem.class, creeper.func_174813_aQ().func_186662_g(1));
		drops.forEach(world::func_72900_e);
		return drops;
	}

	@Test
	void aKnownParasiteNearABountyIsAttackedByTheMobsThatSawIt() {
		EntityPlayerMP steve = TestHost.HOST.player;
		SRPCWorldData worldData = SRPCWorldData.get(world);
		NBTTagCompound savedWorld = worldData.func_189551_b(new NBTTagCompound());
		ParasitePlayer parasite = ParasiteInteractions.getInstance(steve);
		boolean wasParasite = parasite.isParasite(), invulnerable = steve.field_71075_bZ.field_75102_a;
		int age = steve.field_70173_aa, every = ConfigArmageddon.enhancedMobs.bountyInterventionTime;
		try {
			parasite.setIsParasite(true);
			steve.field_71075_bZ.field_75102_a = false;
			// off the ticks where the player's other parasite updates run
			ConfigArmageddon.enhancedMobs.bountyInterventionTime = 7;
			// An age of 7 with an interval of 7 makes this tick an intervention tick. Raising the
			// age to 8 below puts the next tick off the interval.
			steve.field_70173_aa = 7;
			worldData.clearBounties();
			worldData.addBounty(steve.func_180425_c());
			worldData.addKnownParasite(steve);
			// Both rigged creepers start out having seen the bounty. The unseen one's flag is
			// cleared, so exactly one mote is fired.
			EntityCreeper creeper = riggedCreeper(steve), unseen = riggedCreeper(steve);
			ThreatInteractions.getInstance(unseen).setSeenBounty(false);
			assertTrue(ThreatInteractions.getInstance(creeper).hasSeenBounty());
			long before = motes();
			// the intervention acts once a tick, at its end
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, steve));
			assertEquals(before, motes());
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, steve));
			assertEquals(before + 1, motes());
			assertEquals("message.calvaro.bounty.intervention", last(steve));

			steve.field_70173_aa++;
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, steve));
			// No further mote is fired at age 8.
			assertEquals(before + 1, motes());
		} finally {
			worldData.func_76184_a(savedWorld);
			parasite.setIsParasite(wasParasite);
			steve.field_71075_bZ.field_75102_a = invulnerable;
			steve.field_70173_aa = age;
			ConfigArmageddon.enhancedMobs.bountyInterventionTime = every;
		}
	}

	/** An enhanced creeper beside the player whose one-in-two draws to join an intervention fall its way. */
	private EntityCreeper riggedCreeper(EntityPlayerMP steve) {
		// The creeper's random returns false from every nextBoolean. Its other methods are the
		// plain Random ones.
		EntityCreeper creeper = new EntityCreeper(world) {
			private final Random rand = new Random() {
				@Override
				public boolean nextBoolean() {
					return false;
				}
			};

			@Override
			public Random func_70681_au() {
				return rand;
			}
		};
		creeper.func_110163_bv();
		creeper.func_70012_b(steve.field_70165_t + 5, steve.field_70163_u, steve.field_70161_v, 0, 0);
		world.func_72838_d(creeper);
		// One update enhances the creeper at chance 1 before it is returned.
		creeper.func_70071_h_();
		return creeper;
	}
}
