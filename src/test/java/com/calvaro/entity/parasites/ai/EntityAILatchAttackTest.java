/*
 * A latch owned by the host player is placed with two villagers at one spot, and its tasks are run
 * by hand with onUpdateTasks. The first run must take the first villager as both victim and
 * func_70638_az, harm it and give it LATCHED and three more effects, while the second villager is
 * left unharmed. After that villager dies the latch lets go. After retract, the latch is removed
 * only once its owner stands at its spot.
 */
package com.calvaro.entity.parasites.ai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvaro.TestHost;
import com.calvaro.entity.parasites.EntityLatch;
import com.calvaro.init.SRPCPotions;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.Potion;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;

class EntityAILatchAttackTest {

	@Test
	void aThrownLatchSnaresOneVictimAndAReturningOneEndsAtItsOwner() {
		EntityPlayerMP steve = TestHost.HOST.player;
		World world = steve.field_70170_p;
		double x = steve.field_70165_t, y = steve.field_70163_u, z = steve.field_70161_v;
		EntityLatch latch = new EntityLatch(world, steve);
		EntityVillager first = new EntityVillager(world);
		EntityVillager second = new EntityVillager(world);
		List<Entity> placed = Arrays.asList(latch, first, second);
		try {
			for (Entity entity : placed) {
				// All three share one position; the test expects first, the earlier added
				// villager, to be taken.
				entity.func_70107_b(6000.5, 64, 6000.5);
				world.func_72838_d(entity);
			}
			latch.field_70714_bg.onUpdateTasks();
			assertSame(first, latch.getVictim());
			assertSame(first, latch.func_70638_az());
			assertTrue(first.func_110143_aJ() < first.func_110138_aP());
			assertNotNull(first.func_70660_b(SRPCPotions.LATCHED));
			// the default latch effects for a bloom of 0: the parent mod's debar and rage, the mod's recuperation
			for (Potion effect : new Potion[] {SRPPotions.DEBAR_E, SRPPotions.RAGE_E, SRPCPotions.RECUPERATION}) assertNotNull(first.func_70660_b(effect));
			// second keeps full health, so a single run takes one victim.
			assertEquals(second.func_110138_aP(), second.func_110143_aJ());
			// a dead victim is let go
			first.func_70106_y();
			latch.field_70714_bg.onUpdateTasks();
			assertNull(latch.getVictim());
			// After retract, one run with the owner far away leaves the latch alive; it dies only
			// after the owner is moved onto it.
			latch.retract();
			latch.field_70714_bg.onUpdateTasks();
			assertFalse(latch.field_70128_L);
			steve.func_70634_a(6000.5, 64, 6000.5);
			latch.field_70714_bg.onUpdateTasks();
			assertTrue(latch.field_70128_L);
		} finally {
			steve.func_70634_a(x, y, z);
			// Only the three placed entities are removed from field_72996_f, and the player
			// returns to the saved coordinates.
			world.field_72996_f.removeAll(placed);
		}
	}
}
