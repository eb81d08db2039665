/*
 * Drives the parasite factory entity through a player flagged as a parasite. The tests place it
 * from its item, feed it biomass so it spawns its bound parasite, take it back, cut drops with
 * blades, trade items with it and kill it. All tests share one world and player, so setUp installs
 * a two-entry biomass cost list, a floor and the parasite flag. tearDown removes every entity in
 * the box except the player, restores the configured cost list, and resets the hand, sneaking,
 * inventory, biomass, bloom and flag. placeFactory is the common path for putting one factory
 * down.
 */
package com.calvaro.entity.parasites;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.EntityItemFactory;
import com.calvaro.init.SRPCEnchantments;
import com.calvaro.init.SRPCItems;
import com.calvaro.item.ItemParasiteFactory;
import com.calvaro.recipes.FactoryTradeRecipes;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.biomass.BiomassManager;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityBano;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigMobs;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EntityParasiteFactoryTest {

	private final World world = TestHost.HOST.world;
	private final EntityPlayerMP steve = TestHost.HOST.player;
	private final ParasitePlayer parasite = ParasiteInteractions.getInstance(steve);
	private final BlockPos floor = new BlockPos(1500, 64, 1500);
	/**
	 * The box reaches 8 blocks past the floor block in each direction and is used both to find
	 * spawned entities and to clear them in tearDown.
	 */
	private final AxisAlignedBB around = new AxisAlignedBB(floor).func_186662_g(8);
	/**
	 * Read when the test instance is built, before setUp sets the bloom to 0, so tearDown can put
	 * the player's earlier bloom back.
	 */
	private final int bloom = parasite.getBloom();

	@BeforeEach
	void setUp() {
		// The last field, 5, is the value that getCost reports for a bano-bound factory below, and
		// it is what feeding takes from the player.
		BiomassManager.fillBioCostList(new String[] {"srparasites:bano | 0 | 5", "srparasites:hull | 0 | 5"}, false);
		for (BlockPos pos : BlockPos.func_177980_a(floor.func_177982_a(-2, 0, -2), floor.func_177982_a(2, 0, 2))) world.func_175656_a(pos, Blocks.field_150343_Z.func_176223_P());
		parasite.setIsParasite(true);
		// With bloom 0, the tier 2 factory item in aFactoryAboveThePlayersBloomIsNotPlaced is
		// refused.
		parasite.setBloom(0);
	}

	@AfterEach
	void tearDown() {
		// The player is filtered out because they share the box; everything else inside it goes,
		// including spawned parasites, drops and factories.
		world.func_72872_a(Entity.class, around).stream().filter(entity -> entity != steve).forEach(world::func_72900_e);
		for (BlockPos pos : BlockPos.func_177980_a(floor.func_177982_a(-2, 0, -2), floor.func_177982_a(2, 0, 2))) world.func_175698_g(pos);
		// fillBioCostList replaces the list, so passing the config array undoes the two test
		// entries from setUp.
		BiomassManager.fillBioCostList(ConfigMain.biomass.costSettings, false);
		steve.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
		steve.func_70095_a(false);
		steve.field_71071_by.func_174888_l();
		parasite.setBiomass(0);
		parasite.setBloom(bloom);
		parasite.setIsParasite(false);
	}

	/**
	 * Binds the item to the given id, puts it in the main hand and uses it on the top face of the
	 * floor block. The stack must be consumed and exactly one factory must be in the box; that
	 * factory is returned.
	 */
	private EntityParasiteFactory placeFactory(String bound, ItemStack item) {
		ItemParasiteFactory.setBoundEntity(item, bound);
		steve.func_184611_a(EnumHand.MAIN_HAND, item);
		SRPCItems.FACTORY.func_180614_a(steve, world, floor, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
		assertTrue(item.func_190926_b());
		List<EntityParasiteFactory> placed = world.func_72872_a(EntityParasiteFactory.class, around);
		assertEquals(1, placed.size());
		return placed.get(0);
	}

	@Test
	void aPlacedFactoryFedWithBiomassSpawnsItsParasiteAndIsPickedUp() {
		EntityParasiteFactory factory = placeFactory("srparasites:bano", new ItemStack(SRPCItems.FACTORY));
		assertEquals("srparasites:bano", factory.getBound());
		assertEquals(5, factory.getCost());
		// Feeding with an empty hand, the factory takes its cost of 5 out of 12, leaving 7 with
		// the player.
		parasite.setBiomass(12);
		steve.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
		assertEquals(EnumActionResult.SUCCESS, steve.func_190775_a(factory, EnumHand.MAIN_HAND));
		assertEquals(5, factory.getBiomass());
		assertEquals(7, parasite.getBiomass());
		// Steps up to 400 times and stops as soon as a bano appears, so the test does not depend
		// on the exact spawn delay. Exactly one must appear, and the factory's biomass must return
		// to 0.
		for (int tick = 0; tick < 400 && world.func_72872_a(EntityBano.class, around).isEmpty(); tick++) factory.func_70071_h_();
		assertEquals(1, world.func_72872_a(EntityBano.class, around).size());
		assertEquals(0, factory.getBiomass());
		assertTrue(ParasiteInteractions.isFactorySpawned(world.func_72872_a(EntityBano.class, around).get(0)));
		// a sneaking hit with an empty hand takes the factory back as an item
		for (int tick = 0; tick < 10; tick++) factory.func_70071_h_();
		steve.func_70095_a(true);
		// The hit itself returns false, yet the factory is gone and one factory item bound to bano
		// must be in the player's inventory.
		assertFalse(factory.func_70097_a(DamageSource.func_76365_a(steve), 1F));
		assertFalse(factory.func_70089_S());
		assertEquals(1, steve.field_71071_by.field_70462_a.stream().filter(stack -> stack.func_77973_b() == SRPCItems.FACTORY && ItemParasiteFactory.getBoundEntity(stack).equals("srparasites:bano")).count());
	}

	@Test
	void aFactoryAboveThePlayersBloomIsNotPlaced() {
		ItemStack item = new ItemStack(SRPCItems.FACTORY);
		// Tier 2 against bloom 0 from setUp: the use must leave the single item in the hand and
		// place nothing.
		ItemParasiteFactory.setTier(item, (byte) 2);
		steve.func_184611_a(EnumHand.MAIN_HAND, item);
		SRPCItems.FACTORY.func_180614_a(steve, world, floor, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
		assertEquals(1, item.func_190916_E());
		assertTrue(world.func_72872_a(EntityParasiteFactory.class, around).isEmpty());
	}

	@Test
	void aSwordCutsTheBoundParasitesDropsForBiomassAndAScalpelIsSparedItsLastUse() {
		EntityParasiteFactory factory = placeFactory("srparasites:hull", new ItemStack(SRPCItems.FACTORY));
		String[] loot = SRPConfigMobs.hullLoot;
		// The hull loot is replaced by a single entry so that a cut yields exactly one drop; the
		// original array is restored in finally.
		SRPConfigMobs.hullLoot = new String[] {"minecraft:redstone;100;1;true"};
		try {
			ItemStack sword = SRPCItems.MARROW_GUANDAO.newItemStack();
			steve.func_184611_a(EnumHand.MAIN_HAND, sword);
			// cost 5 * dropFactor, rounded up
			int charge = (int) Math.ceil(5 * ConfigMain.factoryBehavior.dropFactor);
			// For example, a dropFactor of 1.5 gives ceil(7.5) = 8: 7 biomass cuts nothing, while
			// 8 empties the biomass, adds one point to the sword's func_77952_i and leaves one
			// drop tagged ALIVE.
			parasite.setBiomass(charge - 1);
			steve.func_190775_a(factory, EnumHand.MAIN_HAND);
			assertTrue(world.func_72872_a(EntityItem.class, around).isEmpty());
			parasite.setBiomass(charge);
			steve.func_190775_a(factory, EnumHand.MAIN_HAND);
			assertEquals(0, parasite.getBiomass());
			assertEquals(1, sword.func_77952_i());
			List<EntityItem> drops = world.func_72872_a(EntityItem.class, around);
			assertEquals(1, drops.size());
			assertTrue(drops.get(0).func_92059_d().func_77978_p().func_74767_n(EntityParasiteFactory.ALIVE));
			// a scalpel cuts at its own factor, but not with its last use
			ItemStack scalpel = new ItemStack(SRPCItems.SCALPEL);
			// Setting func_77952_i two below func_77958_k allows one more cut; the attempt after
			// that would be the last use and is refused.
			scalpel.func_77964_b(scalpel.func_77958_k() - 2);
			steve.func_184611_a(EnumHand.MAIN_HAND, scalpel);
			parasite.setBiomass(10);
			steve.func_190775_a(factory, EnumHand.MAIN_HAND);
			// For example, a dropFactorScalpel of 1.0 gives ceil(5) = 5, so 10 biomass falls to 5
			// and a second drop appears.
			assertEquals(10 - (int) Math.ceil(5 * ConfigMain.factoryBehavior.dropFactorScalpel), parasite.getBiomass());
			assertEquals(2, world.func_72872_a(EntityItem.class, around).size());
			// The refused second cut sends the scalpelbreak message and leaves the scalpel at
			// func_77958_k minus 1.
			steve.func_190775_a(factory, EnumHand.MAIN_HAND);
			assertEquals("message.calvaro.scalpelbreak", steve.receivedMessages.get(steve.receivedMessages.size() - 1).func_150260_c());
			assertEquals(scalpel.func_77958_k() - 1, scalpel.func_77952_i());
		} finally {
			SRPConfigMobs.hullLoot = loot;
		}
	}

	@Test
	void aFactoryTradesAnItemForItsOutputWithinItsTier() {
		String[] trades = ConfigMain.factoryBehavior.itemTrades;
		// populateFactoryTradeables rebuilds the trade table from this array, so the array is set
		// first and both steps are repeated in finally. In this run the first trade takes one
		// redstone and 4 biomass (10 to 6), and the second trade is refused at tier 2.
		ConfigMain.factoryBehavior.itemTrades = new String[] {"minecraft:redstone;minecraft:glowstone_dust;0;4", "minecraft:glowstone_dust;minecraft:redstone;2"};
		FactoryTradeRecipes.populateFactoryTradeables();
		try {
			EntityParasiteFactory factory = placeFactory("srparasites:bano", new ItemStack(SRPCItems.FACTORY));
			parasite.setBiomass(10);
			ItemStack held = new ItemStack(Items.field_151137_ax, 3);
			steve.func_184611_a(EnumHand.MAIN_HAND, held);
			assertEquals(EnumActionResult.SUCCESS, steve.func_190775_a(factory, EnumHand.MAIN_HAND));
			assertEquals(2, held.func_190916_E());
			assertEquals(6, parasite.getBiomass());
			// The traded output lands in the inventory with the "alive" flag set in its tag.
			assertTrue(steve.field_71071_by.field_70462_a.stream().anyMatch(stack -> stack.func_77973_b() == Items.field_151114_aO && stack.func_77978_p().func_74767_n("alive")));
			// the tier 2 trade is above this factory
			ItemStack glow = new ItemStack(Items.field_151114_aO);
			steve.func_184611_a(EnumHand.MAIN_HAND, glow);
			assertEquals(EnumActionResult.PASS, steve.func_190775_a(factory, EnumHand.MAIN_HAND));
			assertEquals(1, glow.func_190916_E());
			assertEquals("message.calvaro.trade.tierfail [2]", steve.receivedMessages.get(steve.receivedMessages.size() - 1).func_150260_c());
		} finally {
			ConfigMain.factoryBehavior.itemTrades = trades;
			FactoryTradeRecipes.populateFactoryTradeables();
		}
	}

	@Test
	void aKilledFactoryDropsAsAFactoryItemEntity() {
		ItemStack item = new ItemStack(SRPCItems.FACTORY);
		// An undying level of 1 on the item is what, per the comment below, lets the killed
		// factory leave an item.
		item.func_77966_a(SRPCEnchantments.UNDYING, 1);
		EntityParasiteFactory factory = placeFactory("srparasites:bano", item);
		// only a factory with undying survives its death as an item
		assertTrue(factory.func_70097_a(DamageSource.field_76380_i, 10000F));
		List<EntityItem> items = world.func_72872_a(EntityItem.class, around);
		assertEquals(1, items.size());
		assertTrue(items.get(0) instanceof EntityItemFactory);
		assertEquals("srparasites:bano", ItemParasiteFactory.getBoundEntity(items.get(0).func_92059_d()));
	}
}
