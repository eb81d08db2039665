/*
 * Uses the rod held by a non-parasite against a parasite player placed 3 and 4 blocks away. The
 * first use sends the holder nothing, sends the other player "trackedvagrant" and adds one damage.
 * Once the other player has PHASING, the holder gets "novagrants", the other gets no new message,
 * and the damage stays at 1. The extra player is removed and the hand and cooldown are reset
 * afterwards.
 */
package com.calvaro.item;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.init.SRPCItems;
import com.calvaro.init.SRPCPotions;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class ItemVagrantDiviningRodTest {

	/**
	 * Ticks the cooldown 20 times so each call can use the rod again, then returns the first
	 * message the use sent to the player, or null if it sent none.
	 */
	private static String use(World world, EntityPlayerMP player) {
		for (int tick = 0; tick < 20; tick++) player.func_184811_cZ().func_185144_a();
		int before = player.receivedMessages.size();
		SRPCItems.VAGRANT_DIVINING_ROD.func_77659_a(world, player, EnumHand.MAIN_HAND);
		// Reading at index before picks the first message added by this use, not an older one.
		return player.receivedMessages.size() == before ? null : player.receivedMessages.get(before).func_150260_c();
	}

	@Test
	void theRodTellsTheNearestParasitePlayerHeIsTrackedUnlessHeIsPhasing() {
		World world = TestHost.HOST.world;
		EntityPlayerMP steve = TestHost.HOST.player;
		ItemStack held = steve.func_184586_b(EnumHand.MAIN_HAND);
		// A second player with its own interaction manager, added to the world below and removed
		// in finally.
		EntityPlayerMP alex = new EntityPlayerMP(TestHost.HOST.server, TestHost.HOST.world, "Alex", new PlayerInteractionManager(TestHost.HOST.world));
		try {
			ParasiteInteractions.getInstance(steve).setIsParasite(false);
			ItemStack rod = new ItemStack(SRPCItems.VAGRANT_DIVINING_ROD);
			steve.func_184611_a(EnumHand.MAIN_HAND, rod);
			alex.func_70107_b(steve.field_70165_t + 3, steve.field_70163_u, steve.field_70161_v + 4);
			ParasiteInteractions.getInstance(alex).setIsParasite(true);
			world.func_72838_d(alex);
			assertNull(use(world, steve));
			assertEquals("message.calvaro.trackedvagrant", alex.receivedMessages.get(0).func_150260_c());
			assertEquals(1, rod.func_77952_i());
			alex.func_70690_d(new PotionEffect(SRPCPotions.PHASING, 200));
			assertEquals("message.calvaro.novagrants", use(world, steve));
			assertEquals(1, alex.receivedMessages.size());
			// The use that finds no target leaves the damage where the tracking use put it.
			assertEquals(1, rod.func_77952_i());
		} finally {
			world.func_72900_e(alex);
			steve.func_184611_a(EnumHand.MAIN_HAND, held);
			for (int tick = 0; tick < 20; tick++) steve.func_184811_cZ().func_185144_a();
		}
	}
}
