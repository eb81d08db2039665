/*
 * Exercises the follow task returned by calvaro$getPlayerFollowAI in two cases. One is a loyal,
 * factory-spawned bano managed by the host player. The other is a bano with no manager that has to
 * search for an infected player itself. Each test sets a bano cost, adds the bano at an x offset
 * from the player, and restores the player's state and the configured cost list in finally.
 */
package com.calvaro.entity.parasites.ai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.parasites.IParasite;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.biomass.BiomassManager;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityBano;

import java.util.stream.IntStream;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;

class EntityAIFollowParasitePlayerTest {

	@Test
	void aLoyalParasiteLeavesItsFightOnlyForAFarManagerAndTeleportsToHim() {
		World world = TestHost.HOST.world;
		EntityPlayerMP steve = TestHost.HOST.player;
		ParasitePlayer parasite = ParasiteInteractions.getInstance(steve);
		// Saved because the test forces field_70122_E true before the move; it is put back in
		// finally.
		boolean onGround = steve.field_70122_E;
		BiomassManager.fillBioCostList(new String[] {"srparasites:bano | 0 | 5"}, false);
		EntityBano bano = new EntityBano(world);
		EntityVillager villager = new EntityVillager(world);
		IParasite loyal = (IParasite) bano;
		loyal.calvaro$setFactorySpawned(true);
		loyal.calvaro$setLoyal(true);
		loyal.calvaro$setManager(steve);
		bano.func_70107_b(steve.field_70165_t + 10, steve.field_70163_u, steve.field_70161_v);
		world.func_72838_d(bano);
		try {
			EntityAIFollowParasitePlayer follow = loyal.calvaro$getPlayerFollowAI();
			parasite.setIsParasite(false);
			// A manager without the parasite flag does not start the task.
			assertFalse(follow.func_75250_a());
			parasite.setIsParasite(true);
			bano.func_70624_b(villager);
			// With a target set and the bano 10 blocks off, the task still declines; moved to 50
			// blocks, it starts despite the target.
			assertFalse(follow.func_75250_a());
			bano.func_70107_b(steve.field_70165_t + 50, steve.field_70163_u, steve.field_70161_v);
			assertTrue(follow.func_75250_a());
			// field_70122_E is forced true before func_75249_e and func_75246_d, after which the
			// bano's x and z must equal the player's exactly.
			steve.field_70122_E = true;
			follow.func_75249_e();
			follow.func_75246_d();
			assertEquals(steve.field_70165_t, bano.field_70165_t, 1e-6);
			assertEquals(steve.field_70161_v, bano.field_70161_v, 1e-6);
		} finally {
			steve.field_70122_E = onGround;
			parasite.setIsParasite(false);
			world.func_72900_e(bano);
			BiomassManager.fillBioCostList(ConfigMain.biomass.costSettings, false);
		}
	}

	@Test
	void aParasiteWithNoManagerSearchesForAnInfectedPlayerOnlyInsideItsStartRadius() {
		World world = TestHost.HOST.world;
		EntityPlayerMP steve = TestHost.HOST.player;
		ParasitePlayer parasite = ParasiteInteractions.getInstance(steve);
		boolean wasParasite = parasite.isParasite();
		BiomassManager.fillBioCostList(new String[] {"srparasites:bano | 0 | 5"}, false);
		EntityBano bano = new EntityBano(world);
		bano.func_70107_b(steve.field_70165_t + 30, steve.field_70163_u, steve.field_70161_v);
		world.func_72838_d(bano);
		try {
			parasite.setIsParasite(true);
			EntityAIFollowParasitePlayer follow = ((IParasite) bano).calvaro$getPlayerFollowAI();
			// the search runs on every eleventh check
			assertFalse(IntStream.range(0, 11).anyMatch(check -> follow.func_75250_a()));
			bano.func_70107_b(steve.field_70165_t + 8, steve.field_70163_u, steve.field_70161_v);
			// At 8 blocks, one of 11 consecutive checks must succeed; any 11 consecutive checks
			// contain one search, whatever the counter reached before.
			assertTrue(IntStream.range(0, 11).anyMatch(check -> follow.func_75250_a()));
		} finally {
			parasite.setIsParasite(wasParasite);
			world.func_72900_e(bano);
			BiomassManager.fillBioCostList(ConfigMain.biomass.costSettings, false);
		}
	}
}
