/*
 * Tests how the Forge event handlers treat a player whose parasite capability is switched on. Each
 * test posts ticks, deaths, hurts, attacks or item-use events on the shared bus for the host's
 * player. It then reads back the capability's bloom, biomass, kills, hiding and resistance state.
 * Both fields point at one host player and its capability, so every change carries over between
 * tests unless it is undone. The @AfterEach reset and several try/finally blocks undo those
 * changes, so test order does not matter. Extra server players built on the same world act as
 * attackers, killers, client copies or fresh joiners.
 */
package com.calvaro.handler;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.capability.ClientThreadRecorder;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.entity.parasites.EntityLatch;
import com.calvaro.SRPCNetwork;
import com.calvaro.config.ConfigMain;
import com.calvaro.network.ForgetAdaptationPacket;
import com.calvaro.init.SRPCPotions;
import com.calvaro.util.EvolutionPhaseManager;
import com.calvaro.util.ParasiteInteractions;

import com.dhanantry.scapeandrunparasites.entity.EntityRemain;
import com.dhanantry.scapeandrunparasites.entity.monster.inborn.EntityMudo;
import com.dhanantry.scapeandrunparasites.entity.monster.infected.EntityInfPlayer;
import com.dhanantry.scapeandrunparasites.init.SRPBlocks;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfig;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import com.dhanantry.scapeandrunparasites.init.SRPItems;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.dhanantry.scapeandrunparasites.world.SRPWorldData;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import com.calvaro.init.SRPCItems;
import java.util.List;
import net.minecraft.entity.item.EntityItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ParasitePlayerLifeTest {

	/**
	 * The host's single server player; every test in the class acts on this same instance.
	 */
	private final EntityPlayerMP steve = TestHost.HOST.player;
	/**
	 * The capability belongs to the shared player, so whatever a test sets here is still there for
	 * the next test unless reset puts it back.
	 */
	private final ParasitePlayer parasite = ParasiteInteractions.getInstance(steve);

	@AfterEach
	void reset() {
		parasite.setIsParasite(false);
		parasite.setBloom(0);
		parasite.setBiomass(0);
		parasite.setKills(0);
		// Runs after setBloom(0) so the max biomass is derived from the reset bloom rather than
		// left at a value a test set directly.
		parasite.updateMaxBiomass();
		parasite.removeAllResistances(100000);
		parasite.newDamageCooldown = 0;
		parasite.setConstancyTicks(0);
		parasite.updateMallFields();
	}

	@Test
	void theServersTicksCountDownAParasitePlayersHideCooldownOnTheGround() {
		parasite.setIsParasite(true);
		parasite.setHideCooldown(30);
		// Twenty ticks take the cooldown from 30 to 10, one per tick. The other two assertions
		// check that ticking did not otherwise disturb the player.
		for (int tick = 0; tick < 20; tick++) TestHost.HOST.tick();
		assertEquals(10, parasite.getHideCooldown());
		assertEquals(64.0D, steve.field_70163_u);
		assertTrue(steve.func_70089_S());
	}

	@Test
	void aParasitePlayersKillGivesBiomassAndKills() {
		parasite.setIsParasite(true);
		parasite.setBloom(1);
		parasite.updateMaxBiomass();
		parasite.setBiomass(0);
		parasite.setKills(0);
		// The instance initializer of this anonymous subclass sets the victim's experience field,
		// which the scrying bonus below multiplies.
		EntityVillager villager = new EntityVillager(steve.field_70170_p) {{ field_70728_aV = 5; }};
		MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(villager, DamageSource.func_76365_a(steve)));
		// An unscried kill at bloom 1 is worth one biomass and one kill.
		assertEquals(1, parasite.getBiomass());
		assertEquals(1, parasite.getKills());
		// a kill eases trauma by one level; a scried victim adds its xp (5) per scrying level
		SRPCPotions.traumatize(steve, 0);
		// Amplifier 1 is scrying level 2, since potion amplifiers count from 0. The bonus is
		// therefore 5 × 2 = 10 on top of the base 1, an 11 gain that takes both biomass and kills
		// from 1 to 12.
		villager.func_70690_d(new PotionEffect(SRPCPotions.SCRYING, 100, 1));
		MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(villager, DamageSource.func_76365_a(steve)));
		assertNull(steve.func_70660_b(SRPCPotions.TRAUMA));
		assertEquals(12, parasite.getBiomass());
		assertEquals(12, parasite.getKills());
		// biomass fills up to the bloom's max and no further, while the kills still count
		parasite.setMaxBiomass(15);
		MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(villager, DamageSource.func_76365_a(steve)));
		assertEquals(15, parasite.getBiomass());
		MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(villager, DamageSource.func_76365_a(steve)));
		assertEquals(15, parasite.getBiomass());
		assertEquals(34, parasite.getKills());
		// a human killer gets nothing
		parasite.setIsParasite(false);
		// Once the killer is human again, the kill count stays at 34.
		MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(villager, DamageSource.func_76365_a(steve)));
		assertEquals(34, parasite.getKills());
	}

	@Test
	void aHidingParasitePlayerIsForcedOutByFireOrLowHealth() {
		// Health is saved because the low-health case lowers the shared player's health; the
		// finally block restores it and clears hiding.
		float health = steve.func_110143_aJ();
		parasite.setIsParasite(true);
		parasite.setIsHiding(true);
		parasite.setHideCooldown(0);
		try {
			// Hiding with no cooldown: the first damage source leaves him hidden. The second
			// forces him out and starts a 20-tick hide cooldown.
			MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(steve, DamageSource.field_76376_m, 1F));
			assertTrue(parasite.isHiding());
			MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(steve, DamageSource.field_76372_a, 1F));
			assertFalse(parasite.isHiding());
			assertEquals(20, parasite.getHideCooldown());
			parasite.setIsHiding(true);
			parasite.setHideCooldown(0);
			// Health at a quarter of max, followed by the source that did not force him out
			// before, shows that the low health alone ends the hiding.
			steve.func_70606_j(steve.func_110138_aP() / 4);
			MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(steve, DamageSource.field_76376_m, 1F));
			assertFalse(parasite.isHiding());
		} finally {
			steve.func_70606_j(health);
			parasite.setIsHiding(false);
			parasite.setHideCooldown(0);
		}
	}

	@Test
	void theEvolveAndDevolveItemsMoveAParasitePlayersBloom() {
		// A second server player holds the items and attacks Steve; only the attacked player's
		// capability is read.
		EntityPlayerMP alex = new EntityPlayerMP(TestHost.HOST.server, TestHost.HOST.world, "Alex", new PlayerInteractionManager(TestHost.HOST.world));
		parasite.setIsParasite(true);
		parasite.setBloom(3);
		alex.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(SRPItems.itemEvolve));
		MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(alex, steve));
		// The evolve item raises the bloom by one step, from 3 to 4.
		assertEquals(4, parasite.getBloom());
		// the kills are raised to the old bloom's milestone
		assertEquals(1000, parasite.getKills());
		alex.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(SRPItems.itemDevolve));
		MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(alex, steve));
		assertEquals(3, parasite.getBloom());
		// The devolve item takes the bloom back down one step and sets the same 200 constancy
		// ticks that a revival sets.
		assertEquals(200, parasite.getConstancyTicks());
	}

	@Test
	void foodEatenByAParasitePlayerTurnsIntoBiomass() {
		// A food item built directly with 6 as its food amount; it is not looked up from the
		// registered items.
		ItemStack food = new ItemStack(new ItemFood(6, 0.6F, false));
		// A max of 40 leaves room for the 6 points, so the cap plays no part here.
		parasite.setMaxBiomass(40);
		// Eaten while human, the food adds nothing.
		MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(steve, food, 0, ItemStack.field_190927_a));
		assertEquals(0, parasite.getBiomass());
		parasite.setIsParasite(true);
		MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(steve, food, 0, ItemStack.field_190927_a));
		// This second item adds nothing, so the total is exactly the food's 6.
		MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(steve, new ItemStack(Items.field_151122_aG), 0, ItemStack.field_190927_a));
		assertEquals(6, parasite.getBiomass());
	}

	@Test
	void parasitesDropAParasitePlayerAsTarget() {
		EntityLatch latch = new EntityLatch(steve.field_70170_p);
		// While the player is human the latch keeps him as its target.
		latch.func_70624_b(steve);
		assertSame(steve, latch.func_70638_az());
		parasite.setIsParasite(true);
		// Once he is a parasite, the same set call leaves the target null, so the refusal happens
		// at the moment the target is set.
		latch.func_70624_b(steve);
		assertNull(latch.func_70638_az());
	}

	@Test
	void theTickRaisesBloomByKillsCappedByPhaseAndHoldsHunger() {
		// The phase map and food level are saved because the test overwrites both; the finally
		// block restores them and runs a cleanup call on the player.
		String[] phaseBloom = ConfigMain.bloom.phaseBloom;
		int food = steve.func_71024_bL().func_75116_a();
		// The phase at the player's spot keys the phaseBloom entries, which take the form
		// "phase;cap".
		int phase = EvolutionPhaseManager.getEvolutionPhase(steve.field_70170_p, steve, steve.func_180425_c());
		parasite.setIsParasite(true);
		parasite.setConstancyTicks(0);
		try {
			// kills for bloom 2, but the phase maps to a cap of 1
			ConfigMain.bloom.phaseBloom = new String[] {phase + ";1"};
			parasite.setKills(200);
			// Full hunger first, so the assertion shows the tick pulling it down to the configured
			// minimum.
			steve.func_71024_bL().func_75114_a(20);
			tick();
			assertEquals(1, parasite.getBloom());
			// Bloom 1 gives a max biomass of 40, and bloom 2 below gives 80.
			assertEquals(40, parasite.getMaxBiomass());
			assertEquals(ConfigMain.hunger.minHunger, steve.func_71024_bL().func_75116_a());
			// bloom never falls with the kills
			parasite.setKills(0);
			tick();
			assertEquals(1, parasite.getBloom());
			ConfigMain.bloom.phaseBloom = new String[] {phase + ";9"};
			// With the cap raised to 9, 499 kills take the bloom from 1 to 2 on one tick.
			parasite.setKills(499);
			tick();
			assertEquals(2, parasite.getBloom());
			assertEquals(80, parasite.getMaxBiomass());
		} finally {
			ConfigMain.bloom.phaseBloom = phaseBloom;
			steve.func_71024_bL().func_75114_a(food);
			steve.func_70674_bp();
		}
	}

	private void tick() {
		// The field is set to 20 before each post, so every call sees the same value rather than
		// whatever the shared player had reached.
		steve.field_70173_aa = 20;
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, steve));
	}

	@Test
	void anAdaptedDamageTypeHurtsLessUntilItIsForgotten() {
		parasite.setIsParasite(true);
		parasite.setBloom(2);
		// The per-point reduction is 0.1 and the one adaptation pairs "cactus" with 3. The
		// expected 3.5 from a 5-point hit agrees with 5 × (1 − 3 × 0.1).
		parasite.newDamageCooldown = 1000;
		parasite.pointReduction = 0.1F;
		parasite.getResistanceS().add("cactus");
		parasite.getResistanceI().add(3);
		// A second server player whose capability is where the recorded client-bound tasks land;
		// the asserts after the try block read it.
		EntityPlayerMP clientSteve = new EntityPlayerMP(TestHost.HOST.server, TestHost.HOST.world, "Steve", new PlayerInteractionManager(TestHost.HOST.world));
		ParasitePlayer client = ParasiteInteractions.getInstance(clientSteve);
		client.setIsParasite(true);
		// hits under the bloom's damage cap
		LivingHurtEvent hit = new LivingHurtEvent(steve, new DamageSource("cactus"), 5F);
		try (ClientThreadRecorder recorder = new ClientThreadRecorder(clientSteve, steve)) {
			MinecraftForge.EVENT_BUS.post(hit);
			// Tasks queued while the recorder is open are run here, before the try-with-resources
			// block closes it.
			recorder.runTasks();
		}
		assertEquals(3.5F, hit.getAmount(), 1e-4);
		// the client learns the hit status and the resistances
		assertEquals(1, client.getHitStatus());
		assertEquals(parasite.getResistanceS(), client.getResistanceS());
		assertEquals(parasite.getResistanceI(), client.getResistanceI());
		// below adaptBloom nothing is resisted
		parasite.setBloom(1);
		hit = new LivingHurtEvent(steve, new DamageSource("cactus"), 5F);
		MinecraftForge.EVENT_BUS.post(hit);
		assertEquals(5F, hit.getAmount(), 1e-4);
		// Routes sendToServer through steve's connection so the packets reach the server handler
		// as his; the finally block unsets it for later tests.
		SimpleNetworkWrapper.clientConnection = steve.field_71135_a;
		try {
			// Forgetting "fall", which was never adapted, leaves the one resistance in place.
			// Forgetting "cactus" empties both lists at once, so the string and integer lists are
			// removed together.
			SRPCNetwork.PACKET_HANDLER.sendToServer(new ForgetAdaptationPacket(0, "fall"));
			assertEquals(1, parasite.getResistanceS().size());
			SRPCNetwork.PACKET_HANDLER.sendToServer(new ForgetAdaptationPacket(0, "cactus"));
			assertTrue(parasite.getResistanceS().isEmpty());
			assertTrue(parasite.getResistanceI().isEmpty());
		} finally {
			SimpleNetworkWrapper.clientConnection = null;
		}
	}

	@Test
	void aParasitePlayerWithBloomAndAColonyRevivesOneBloomLower() {
		SRPWorldData colonies = SRPWorldData.get(steve.field_70170_p);
		// The colony is placed far out, and the finally block removes it again from the shared
		// world data.
		BlockPos far = new BlockPos(90000, 64, 90000);
		parasite.setIsParasite(true);
		parasite.setBloom(2);
		parasite.updateMaxBiomass();
		parasite.getResistanceS().add("cactus");
		parasite.getResistanceI().add(3);
		float health = steve.func_110143_aJ();
		try {
			LivingDeathEvent death = new LivingDeathEvent(steve, DamageSource.field_76376_m);
			// Without a colony, post returns false, so the death is not canceled.
			assertFalse(MinecraftForge.EVENT_BUS.post(death));
			colonies.addColony(far, 1);
			// Health is zeroed so the refill to max shows the revival.
			steve.func_70606_j(0F);
			// Post returns true because the handler cancels the death. Health is refilled, the
			// bloom falls from 2 to 1 with max biomass 40, constancy is set to 200 and adaptations
			// are cleared.
			assertTrue(MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(steve, DamageSource.field_76376_m)));
			assertEquals(steve.func_110138_aP(), steve.func_110143_aJ());
			assertEquals(1, parasite.getBloom());
			assertEquals(40, parasite.getMaxBiomass());
			assertEquals(200, parasite.getConstancyTicks());
			assertTrue(parasite.getResistanceS().isEmpty());
			// at bloom 0 the death stands
			parasite.setBloom(0);
			// The colony is still present, but at bloom 0 the death is not canceled.
			assertFalse(MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(steve, DamageSource.field_76376_m)));
		} finally {
			colonies.removeColony(far);
			steve.func_70606_j(health);
		}
	}

	@Test
	void aBurstingParasitePlayerRisesAsTheGoreMobAndLeavesGoreOnlyOnTheGround() {
		World world = steve.field_70170_p;
		double x = steve.field_70165_t, y = steve.field_70163_u, z = steve.field_70161_v;
		BlockPos floor = new BlockPos(2000, 64, 2000);
		AxisAlignedBB around = new AxisAlignedBB(floor).func_186662_g(8);
		// Flat gore is switched off for the test and restored in the finally block.
		boolean flatGore = SRPConfig.paraGore;
		SRPConfig.paraGore = false;
		// A single block at y 64, far from other tests, serves as the floor.
		world.func_175656_a(floor, Blocks.field_150343_Z.func_176223_P());
		try {
			// Six blocks above the floor, the burst leaves one infected-player mob, air where he
			// stood and no remains.
			steve.func_70634_a(2000.5, 70, 2000.5);
			parasite.selfExplode(steve, world);
			assertEquals(1, world.func_72872_a(EntityInfPlayer.class, around).size());
			// in the open air nothing is left where he was
			assertSame(Blocks.field_150350_a, world.func_180495_p(new BlockPos(2000, 70, 2000)).func_177230_c());
			assertTrue(world.func_72872_a(EntityRemain.class, around).isEmpty());
			// Standing just above the floor, the burst puts Gore on the block over the floor and
			// leaves one remain.
			steve.func_70634_a(2000.5, 65, 2000.5);
			parasite.selfExplode(steve, world);
			assertSame(SRPBlocks.Gore, world.func_180495_p(floor.func_177984_a()).func_177230_c());
			assertEquals(1, world.func_72872_a(EntityRemain.class, around).size());
		} finally {
			SRPConfig.paraGore = flatGore;
			// Removes every entity near the floor except the shared player, then clears both
			// blocks and moves him back.
			world.func_72872_a(Entity.class, around).stream().filter(entity -> entity != steve).forEach(world::func_72900_e);
			world.func_175698_g(floor);
			world.func_175698_g(floor.func_177984_a());
			steve.func_70634_a(x, y, z);
		}
	}

	@Test
	void aDeathDropsTheBoosterOnceAndEmptiesItsSlot() {
		parasite.setBooster(new ItemStack(SRPCItems.BOOSTER_SI));
		MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(steve, DamageSource.field_76376_m));
		// Items within 2 blocks of the player's box.
		List<EntityItem> drops = steve.field_70170_p.func_72872_a(EntityItem.class, steve.func_174813_aQ().func_186662_g(2.0D));
		drops.removeIf(drop -> drop.func_92059_d().func_77973_b() != SRPCItems.BOOSTER_SI);
		// The drops are taken out of the world before the asserts, so they are cleaned up even
		// when an assertion fails.
		steve.field_70170_p.field_72996_f.removeAll(drops);
		assertEquals(1, drops.size());
		// The booster slot is left empty after the death.
		assertTrue(parasite.getBooster().func_190926_b());
	}

	@Test
	void aParasitePlayerKilledByAPlayerWithScentsOffStillReleasesHisStoredParasite() {
		boolean scent = SRPConfigSystems.useScent;
		NBTTagCompound stored = new NBTTagCompound();
		// Stored entity data needs only an id for the handler to release that parasite.
		stored.func_74778_a("id", "srparasites:mudo");
		parasite.setIsParasite(true);
		parasite.setStoredNBT(stored);
		SRPConfigSystems.useScent = false;
		try {
			MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(steve, DamageSource.func_76365_a(newPlayer("Alex"))));
			// The stored data is cleared and exactly one mudo appears within a block of the dead
			// player.
			assertNull(parasite.getStoredNBT());
			assertEquals(1, steve.field_70170_p.func_72872_a(EntityMudo.class, steve.func_174813_aQ().func_186662_g(1.0D)).size());
		} finally {
			SRPConfigSystems.useScent = scent;
			parasite.setStoredNBT(null);
			// The released mudo is removed so it does not linger in the shared world.
			steve.field_70170_p.field_72996_f.removeIf(entity -> entity instanceof EntityMudo);
		}
	}

	/**
	 * Builds an extra server player on the host world, for a killer, attacker or fresh parasite
	 * separate from the shared player.
	 */
	private static EntityPlayerMP newPlayer(String name) {
		return new EntityPlayerMP(TestHost.HOST.server, TestHost.HOST.world, name, new PlayerInteractionManager(TestHost.HOST.world));
	}

	@Test
	void aHitOnABloomingParasitePlayerIsCappedAndEnragesHim() {
		// a player as he joins, with colonies on and no colony points
		EntityPlayerMP alex = newPlayer("Alex");
		// This new capability is not touched by the @AfterEach reset, which only covers the shared
		// player.
		ParasitePlayer fresh = ParasiteInteractions.getInstance(alex);
		fresh.setIsParasite(true);
		fresh.setBloom(3);
		// the bloom 3 cap of 5 lets 20 / 5 + (20 % 5) * 0.5 = 4 through
		assertTrue(alex.func_70097_a(DamageSource.field_76376_m, 10F));
		// The 10-point hit lands as 4, so health goes from 20 to 16 and the rage effect is
		// applied.
		assertEquals(16F, alex.func_110143_aJ(), 1e-4);
		assertNotNull(alex.func_70660_b(SRPPotions.RAGE_E));
		// a capped hit from a shared source leaves that source blocked by armor for everyone else
		alex.field_70172_ad = 0;
		assertTrue(alex.func_70097_a(DamageSource.field_76372_a, 10F));
		assertFalse(DamageSource.field_76372_a.func_76363_c());
	}

	@Test
	void aSwordHitThatIsNotAnAfterhitSeversAParasitePlayersHead() {
		double chance = ConfigMain.bloom.beheadChance;
		EntityPlayerMP alex = newPlayer("Alex"), bob = newPlayer("Bob");
		ParasitePlayer victim = ParasiteInteractions.getInstance(alex);
		victim.setIsParasite(true);
		// a tendril can be cut from the adapting bloom on
		victim.setBloom(ConfigMain.bloom.adaptBloom);
		bob.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(SRPCItems.MARROW_GUANDAO));
		// A chance of 1.0 makes the cut certain; the finally block restores the configured chance.
		ConfigMain.bloom.beheadChance = 1.0;
		try {
			assertTrue(alex.func_70097_a(DamageSource.func_76365_a(bob), 6F));
			// A cut sets headOff to the configured regeneration value.
			assertEquals(ConfigMain.bloom.headRegen, victim.headOff);
			// the bloom's cap lets 5 of the 6 through, and the cut triples it
			assertEquals(5F, alex.func_110143_aJ(), 1e-4);
			// a harder hit while the first still hurts adds only the difference, and cuts nothing
			victim.headOff = 0;
			assertTrue(alex.func_70097_a(DamageSource.func_76365_a(bob), 7F));
			// The 7-point hit comes inside the window of the 6-point one, so headOff stays 0.
			assertEquals(0, victim.headOff);
		} finally {
			ConfigMain.bloom.beheadChance = chance;
		}
	}
}
