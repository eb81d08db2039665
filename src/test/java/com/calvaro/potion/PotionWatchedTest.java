/*
 * Checks the final stages of the WATCHED effect on a newly created spectating player. watched
 * builds that player at a chosen height with the given duration and amplifier. Each test then
 * updates the player until the effect ends and turns them into a parasite.
 */
package com.calvaro.potion;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.init.SRPCItems;
import com.calvaro.init.SRPCPotions;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.GameType;
import net.minecraft.world.WorldServer;

import org.junit.jupiter.api.Test;

class PotionWatchedTest {

	/** A player who has just logged in, spectating in the cutscene's given stage. */
	private static EntityPlayerMP watched(double y, int duration, int amplifier) {
		WorldServer world = TestHost.HOST.world;
		EntityPlayerMP alex = new EntityPlayerMP(TestHost.HOST.server, world, "Alex", new PlayerInteractionManager(world));
		alex.func_70107_b(0.5, y, 0.5);
		alex.func_71033_a(GameType.SPECTATOR);
		alex.func_70690_d(new PotionEffect(SRPCPotions.WATCHED, duration, amplifier, true, false));
		return alex;
	}

	@Test
	void theLastStageTurnsAPlayerWhoLoggedInWithNoHostToSpectate() {
		// Amplifier 4 with 5 ticks: five updates run the effect out, leaving the player a parasite
		// in survival mode.
		EntityPlayerMP alex = watched(64, 5, 4);
		for (int i = 0; i < 5; i++) alex.func_70071_h_();
		assertTrue(ParasiteInteractions.getInstance(alex).isParasite());
		assertEquals(GameType.SURVIVAL, alex.field_71134_c.func_73081_b());
	}

	@Test
	void aWatchedPlayerInAnUnloadedChunkIsTurnedOnlyOnce() {
		// At height 300, with a tick count of 10, a single update is enough to turn the player,
		// and the effect is gone afterwards.
		EntityPlayerMP alex = watched(300, 130, 1);
		alex.field_70173_aa = 10;
		alex.func_70071_h_();
		assertTrue(ParasiteInteractions.getInstance(alex).isParasite());
		assertFalse(alex.func_70644_a(SRPCPotions.WATCHED));
		// Exactly one factory item in the inventory shows the turning ran only once.
		assertEquals(1, alex.field_71071_by.field_70462_a.stream().filter(stack -> stack.func_77973_b() == SRPCItems.FACTORY).mapToInt(ItemStack::func_190916_E).sum());
	}
}
