/*
 * Adds a vanilla EntityAIHurtByTarget at priority 2 to a lodo's target tasks. After the lodo joins
 * the world, it must be the only hurt-by task and an EntityAIHurtByEnemy at that priority. After
 * func_70604_c records the host player, the task's func_75250_a is true for a plain player and
 * false once the player is flagged a parasite.
 */
package com.calvaro.entity.parasites.ai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.util.ParasiteInteractions;
import com.dhanantry.scapeandrunparasites.entity.monster.inborn.EntityLodo;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;

class EntityAIHurtByEnemyTest {

	@Test
	void aJoiningParasiteStrikesBackAtPlayersButNotAtParasitePlayers() {
		World world = TestHost.HOST.world;
		EntityPlayerMP steve = TestHost.HOST.player;
		ParasitePlayer parasite = ParasiteInteractions.getInstance(steve);
		EntityLodo lodo = new EntityLodo(world);
		lodo.func_70012_b(steve.field_70165_t + 2, steve.field_70163_u, steve.field_70161_v, 0, 0);
		lodo.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(lodo, false));
		world.func_72838_d(lodo);
		try {
			EntityAIBase hurtBy = null;
			for (EntityAITasks.EntityAITaskEntry entry : lodo.field_70715_bh.field_75782_a) {
				if (entry.field_75733_a instanceof EntityAIHurtByTarget) {
					// A second hurt-by entry, or one still of the vanilla class, fails this single
					// check.
					assertTrue(hurtBy == null && entry.field_75733_a instanceof EntityAIHurtByEnemy);
					assertEquals(2, entry.field_75731_b);
					hurtBy = entry.field_75733_a;
				}
			}
			// The flag is cleared first so the true case is tested against a plain player.
			parasite.setIsParasite(false);
			lodo.field_70173_aa = 10;
			lodo.func_70604_c(steve);
			assertTrue(hurtBy.func_75250_a());
			parasite.setIsParasite(true);
			assertFalse(hurtBy.func_75250_a());
		} finally {
			// The flag is reset and the lodo removed even when an assertion fails.
			parasite.setIsParasite(false);
			world.func_72900_e(lodo);
		}
	}
}
