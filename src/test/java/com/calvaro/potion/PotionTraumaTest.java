/*
 * Checks SRPCPotions.traumatize and the TRAUMA effect on a freshly created player. tickTrauma
 * swaps the current trauma for a 150-tick one at the same amplifier and updates it once, then
 * returns whatever trauma the player has afterwards. Each call therefore advances the effect by
 * one stage, which lets the test step from amplifier 1 up to the terminal stage without waiting
 * out full durations.
 */
package com.calvaro.potion;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.init.SRPCPotions;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.management.PlayerInteractionManager;

import org.junit.jupiter.api.Test;

class PotionTraumaTest {

	/** Ticks the player's trauma once it is down to its last 199 ticks; returns the trauma left. */
	private static PotionEffect tickTrauma(EntityPlayerMP player) {
		PotionEffect trauma = player.func_70660_b(SRPCPotions.TRAUMA);
		PotionEffect last = new PotionEffect(SRPCPotions.TRAUMA, 150, trauma.func_76458_c());
		player.func_184589_d(SRPCPotions.TRAUMA);
		player.func_70690_d(last);
		last.func_76455_a(player);
		return player.func_70660_b(SRPCPotions.TRAUMA);
	}

	@Test
	void traumaCountsUpOnParasitePlayersAndKillsAtTheTerminalLevel() {
		EntityPlayerMP player = new EntityPlayerMP(TestHost.HOST.server, TestHost.HOST.world, "Alex", new PlayerInteractionManager(TestHost.HOST.world));
		SRPCPotions.traumatize(player, 0);
		// While the player is not a parasite, traumatize adds no effect at all.
		assertNull(player.func_70660_b(SRPCPotions.TRAUMA));
		ParasiteInteractions.getInstance(player).setIsParasite(true);
		SRPCPotions.traumatize(player, 1);
		// Level 1 and then 0: the second call does not lower the amplifier, which stays at 1 with
		// 800 ticks.
		SRPCPotions.traumatize(player, 0);
		assertEquals(1, player.func_70660_b(SRPCPotions.TRAUMA).func_76458_c());
		assertEquals(800, player.func_70660_b(SRPCPotions.TRAUMA).func_76459_b());
		// terminalAmp 5: amplifiers 1 and 2 chime on, amplifier 3 is death
		assertEquals(2, tickTrauma(player).func_76458_c());
		assertEquals(3, tickTrauma(player).func_76458_c());
		// With this flag set, the terminal stage removes the trauma and the player stays alive.
		// With it cleared, the same stage at amplifier 3 kills the player.
		player.field_71075_bZ.field_75102_a = true;
		assertNull(tickTrauma(player));
		assertTrue(player.func_70089_S());
		player.field_71075_bZ.field_75102_a = false;
		player.func_70690_d(new PotionEffect(SRPCPotions.TRAUMA, 800, 3));
		assertNull(tickTrauma(player));
		assertFalse(player.func_70089_S());
	}
}
