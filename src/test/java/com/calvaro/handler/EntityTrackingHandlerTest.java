/*
 * Checks that a player starting to track a villager has the villager's COTH effect handled
 * according to the villager's "srpcothimmunity" NBT value. ClientThreadRecorder queues the
 * client-side tasks and runTasks runs them. Because client and server player are the same object,
 * whatever the client receives lands on the server villager itself. With immunity 0 the effect
 * stays as put in (200 ticks, func_188418_e true); with immunity 3 it ends at 199 ticks with that
 * flag false. The amplifier stays 1 either way.
 */
package com.calvaro.handler;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.capability.ClientThreadRecorder;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.Test;

class EntityTrackingHandlerTest {

	@Test
	void aNewWatcherLearnsTheInfectionOfAVulnerableMobOnly() {
		EntityPlayerMP steve = TestHost.HOST.player;
		EntityVillager villager = new EntityVillager(steve.field_70170_p);
		steve.field_70170_p.func_72838_d(villager);
		// Steve's client shares the server's world here, so its view of the villager is the villager
		try (ClientThreadRecorder client = new ClientThreadRecorder(steve, steve)) {
			// Immunity 3 runs first, then 0. Each pass puts a fresh 200-tick effect, so the second
			// pass does not inherit the first pass's result.
			for (int immunity : new int[] {3, 0}) {
				villager.getEntityData().func_74768_a("srpcothimmunity", immunity);
				villager.func_193076_bZ().put(SRPPotions.COTH_E, new PotionEffect(SRPPotions.COTH_E, 200, 1, false, true));
				MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(steve, villager));
				client.runTasks();
				PotionEffect coth = villager.func_70660_b(SRPPotions.COTH_E);
				assertEquals(immunity == 0 ? 200 : 199, coth.func_76459_b());
				assertEquals(immunity == 0, coth.func_188418_e());
				assertEquals(1, coth.func_76458_c());
			}
		} finally {
			// Despawns the villager so it does not linger in the shared world.
			steve.field_70170_p.func_72900_e(villager);
		}
	}
}
