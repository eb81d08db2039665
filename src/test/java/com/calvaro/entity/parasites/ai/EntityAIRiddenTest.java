/*
 * Checks that an infected-player mount gets an EntityAIRidden task at priority 99. Its
 * func_75250_a is true only while the host player, flagged a parasite, rides it; the flag without
 * riding, or riding without the flag, both leave it false.
 */
package com.calvaro.entity.parasites.ai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.util.ParasiteInteractions;
import com.dhanantry.scapeandrunparasites.entity.monster.infected.EntityInfPlayer;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;

class EntityAIRiddenTest {

	@Test
	void aMountRidByAParasitePlayerHoldsItsOwnAI() {
		World world = TestHost.HOST.world;
		EntityPlayerMP steve = TestHost.HOST.player;
		ParasitePlayer parasite = ParasiteInteractions.getInstance(steve);
		double x = steve.field_70165_t, y = steve.field_70163_u, z = steve.field_70161_v;
		EntityInfPlayer mount = new EntityInfPlayer(world);
		mount.func_70107_b(x + 2, y, z);
		world.func_72838_d(mount);
		try {
			EntityAIBase ridden = null;
			for (EntityAITasks.EntityAITaskEntry entry : mount.field_70714_bg.field_75782_a) {
				if (entry.field_75733_a instanceof EntityAIRidden) {
					// Every EntityAIRidden entry must be at 99, and the loop keeps the last one
					// found.
					assertEquals(99, entry.field_75731_b);
					ridden = entry.field_75733_a;
				}
			}
			parasite.setIsParasite(true);
			assertFalse(ridden.func_75250_a());
			steve.func_184205_a(mount, true);
			assertTrue(ridden.func_75250_a());
			parasite.setIsParasite(false);
			assertFalse(ridden.func_75250_a());
		} finally {
			// The player is dismounted, unflagged and moved back to the saved coordinates before
			// the mount is removed.
			steve.func_184210_p();
			parasite.setIsParasite(false);
			steve.func_70634_a(x, y, z);
			world.func_72900_e(mount);
		}
	}
}
