/*
 * Adds a vanilla EntityAIAvoidEntity at priority 3 to a lodo's tasks. After the lodo joins the
 * world, exactly one avoid task must remain, now an EntityAIAvoidEnemy at the same priority. With
 * the player 3 blocks away, its func_75250_a is true until the player is flagged a parasite.
 */
package com.calvaro.entity.parasites.ai;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.util.ParasiteInteractions;
import com.dhanantry.scapeandrunparasites.entity.monster.inborn.EntityLodo;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIAvoidEntity;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class EntityAIAvoidEnemyTest {

	@Test
	void aJoiningLodoAvoidsPlayersButNotParasitePlayers() {
		World world = TestHost.HOST.world;
		EntityPlayerMP player = TestHost.HOST.player;
		ParasitePlayer parasite = ParasiteInteractions.getInstance(player);
		double x = player.field_70165_t, y = player.field_70163_u, z = player.field_70161_v;
		EntityLodo lodo = new EntityLodo(world);
		lodo.func_70012_b(800, 70, 800, 0, 0);
		lodo.field_70714_bg.func_75776_a(3, new EntityAIAvoidEntity<>(lodo, EntityLivingBase.class, living -> true, 8F, 1D, 1D));
		lodo.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(lodo, false));
		world.func_72838_d(lodo);
		try {
			EntityAIBase avoid = null;
			for (EntityAITasks.EntityAITaskEntry entry : lodo.field_70714_bg.field_75782_a) {
				if (entry.field_75733_a instanceof EntityAIAvoidEntity) {
					// A second avoid entry fails here, so a join that adds the replacement without
					// removing the original is caught.
					assertNull(avoid);
					assertEquals(3, entry.field_75731_b);
					avoid = entry.field_75733_a;
				}
			}
			assertTrue(avoid instanceof EntityAIAvoidEnemy);
			// x 803 puts the player 3 blocks from the lodo at 800, inside the range of 8 given to
			// the task.
			player.func_70634_a(803, 70, 800);
			assertTrue(avoid.func_75250_a());
			parasite.setIsParasite(true);
			assertFalse(avoid.func_75250_a());
		} finally {
			// The flag, the player's saved position and the lodo are restored even when an
			// assertion fails.
			parasite.setIsParasite(false);
			player.func_70634_a(x, y, z);
			world.func_72900_e(lodo);
		}
	}
}
