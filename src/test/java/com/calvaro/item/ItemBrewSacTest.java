/*
 * Tests the brew sac. A parasite can start using it only when it holds a brew and enough biomass
 * to pay that brew's cost. Holding it for 40 ticks reloads it, spending the biomass and filling
 * the ammo, and a release throws one brew entity. A non-parasite gets FAIL. A second test checks
 * that a sac carried by a non-parasite can give the prey effect, while a parasite carrying one
 * never gets it. Fresh players are made so the shared test player is left alone.
 */
package com.calvaro.item;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.entity.EntityBrew;
import com.calvaro.init.SRPCItems;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.brewing.BrewEffectExplosion;
import com.calvaro.util.brewing.BrewingHelper;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.WorldServer;

import org.junit.jupiter.api.Test;

class ItemBrewSacTest {

	@Test
	void onlyAParasiteWithTheBiomassForItsBrewStartsTheSacAFullHoldReloadsItAndAReleaseThrowsADose() {
		WorldServer world = TestHost.HOST.world;
		EntityPlayerMP alex = new EntityPlayerMP(TestHost.HOST.server, world, "Alex", new PlayerInteractionManager(world));
		// No gravity keeps Alex in place through the ticks below.
		alex.func_189654_d(true);
		ParasitePlayer parasite = ParasiteInteractions.getInstance(alex);
		ItemStack sac = SRPCItems.BREW_SAC.newItemStack();
		alex.func_184611_a(EnumHand.MAIN_HAND, sac);
		parasite.setIsParasite(true);
		// The empty sac holds no brew, so use fails before any biomass check.
		assertEquals(EnumActionResult.FAIL, SRPCItems.BREW_SAC.func_77659_a(world, alex, EnumHand.MAIN_HAND).func_188397_a());
		BrewingHelper.addEffect(sac, new BrewEffectExplosion());
		// The cost comes from the effects on the sac, so the test reads it instead of fixing a
		// number.
		int cost = BrewingHelper.getFinalCost(sac);
		parasite.setMaxBiomass(100);
		parasite.setBiomass(cost - 1);
		assertEquals(EnumActionResult.FAIL, SRPCItems.BREW_SAC.func_77659_a(world, alex, EnumHand.MAIN_HAND).func_188397_a());
		// One biomass short fails, and the message carries the translation key with the cost as
		// its argument.
		assertEquals("message.calvaro.brew.cost [" + cost + "]", alex.receivedMessages.get(0).func_150260_c());
		parasite.setBiomass(cost);
		assertEquals(EnumActionResult.SUCCESS, SRPCItems.BREW_SAC.func_77659_a(world, alex, EnumHand.MAIN_HAND).func_188397_a());
		// Success sets the sac as the active item, so each player tick below counts as holding it.
		assertSame(sac, alex.func_184607_cu());
		// Thirty-nine held ticks are not enough: the ammo is still 0.
		for (int tick = 0; tick < 39; tick++) alex.func_70071_h_();
		assertEquals(0, BrewingHelper.getAmmo(sac));
		// The 40th tick reloads, taking all of the cost from the biomass and filling the ammo to
		// the sac's maximum.
		alex.func_70071_h_();
		assertEquals(0, parasite.getBiomass());
		assertEquals(BrewingHelper.getMaxAmmo(sac), BrewingHelper.getAmmo(sac));
		// loaded, the sac is held until released, and the release throws one dose
		assertEquals(EnumActionResult.SUCCESS, SRPCItems.BREW_SAC.func_77659_a(world, alex, EnumHand.MAIN_HAND).func_188397_a());
		for (int tick = 0; tick < 20; tick++) alex.func_70071_h_();
		// Releasing the held sac throws one dose, taking one ammo and adding one brew entity that
		// Alex threw.
		alex.func_184602_cy();
		assertEquals(BrewingHelper.getMaxAmmo(sac) - 1, BrewingHelper.getAmmo(sac));
		assertEquals(1, world.field_72996_f.stream().filter(entity -> entity instanceof EntityBrew && ((EntityBrew) entity).func_85052_h() == alex).count());
		// Thrown brews are removed so other tests do not count them.
		world.field_72996_f.removeIf(entity -> entity instanceof EntityBrew);
		parasite.setIsParasite(false);
		// Even loaded, the sac fails once its holder is no longer a parasite.
		assertEquals(EnumActionResult.FAIL, SRPCItems.BREW_SAC.func_77659_a(world, alex, EnumHand.MAIN_HAND).func_188397_a());
	}

	@Test
	void aSacCarriedByANonParasiteMarksHimAsPreyButNotAParasite() {
		WorldServer world = TestHost.HOST.world;
		EntityPlayerMP alex = new EntityPlayerMP(TestHost.HOST.server, world, "Alex", new PlayerInteractionManager(world));
		EntityPlayerMP bob = new EntityPlayerMP(TestHost.HOST.server, world, "Bob", new PlayerInteractionManager(world));
		ParasiteInteractions.getInstance(bob).setIsParasite(true);
		ItemStack sac = SRPCItems.BREW_SAC.newItemStack();
		// Both players are at tick 40 so every update below falls on a 40th tick.
		alex.field_70173_aa = 40;
		bob.field_70173_aa = 40;
		// one chance in ten each 40th tick
		for (int i = 0; i < 300; i++) {
			SRPCItems.BREW_SAC.func_77663_a(sac, world, alex, 0, true);
			SRPCItems.BREW_SAC.func_77663_a(sac, world, bob, 0, true);
		}
		// The non-parasite gets prey for 1200 ticks.
		assertEquals(1200, alex.func_70660_b(SRPPotions.PREY_E).func_76459_b());
		// The parasite never gets prey.
		assertNull(bob.func_70660_b(SRPPotions.PREY_E));
	}
}
