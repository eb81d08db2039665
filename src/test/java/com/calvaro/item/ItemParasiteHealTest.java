/*
 * Drives the ghastly bandage through the Forge event bus as a right-click on a mudo by a parasite
 * player. At full health the click fails with a bandagefail message, and the stack stays at two.
 * After 10 damage, one click heals 4 and takes one bandage. An immediate third click leaves health
 * and stack as they were, so a cooldown is in force.
 */
package com.calvaro.item;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.init.SRPCItems;
import com.calvaro.util.ParasiteInteractions;
import com.dhanantry.scapeandrunparasites.entity.monster.inborn.EntityMudo;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.Test;

class ItemParasiteHealTest {

	@Test
	void aParasitePlayersBandageHealsAHurtParasiteOncePerCooldown() {
		EntityPlayerMP steve = TestHost.HOST.player;
		ParasitePlayer parasite = ParasiteInteractions.getInstance(steve);
		EntityMudo mudo = new EntityMudo(steve.field_70170_p);
		ItemStack bandage = new ItemStack(SRPCItems.GHASTLY_BANDAGE, 2);
		steve.func_184611_a(EnumHand.MAIN_HAND, bandage);
		try {
			parasite.setIsParasite(true);
			// Clearing the messages makes the failure message land at index 0, where the assert
			// reads it.
			steve.receivedMessages.clear();
			MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(steve, EnumHand.MAIN_HAND, mudo, new Vec3d(0, 0, 0)));
			assertEquals(2, bandage.func_190916_E());
			assertTrue(steve.receivedMessages.get(0).func_150260_c().contains("message.calvaro.bandagefail"));
			// Worked numbers: health is max minus 10, a heal of 4 brings it to max minus 6, and
			// the later check uses a tolerance of 1e-4.
			mudo.func_70606_j(mudo.func_110138_aP() - 10);
			MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(steve, EnumHand.MAIN_HAND, mudo, new Vec3d(0, 0, 0)));
			assertEquals(mudo.func_110138_aP() - 6, mudo.func_110143_aJ(), 1e-4);
			assertEquals(1, bandage.func_190916_E());
			MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(steve, EnumHand.MAIN_HAND, mudo, new Vec3d(0, 0, 0)));
			assertEquals(mudo.func_110138_aP() - 6, mudo.func_110143_aJ(), 1e-4);
		} finally {
			parasite.setIsParasite(false);
			// A cooldown of zero ticks lifts the bandage's cooldown so later tests can use it
			// straight away.
			steve.func_184811_cZ().func_185145_a(SRPCItems.GHASTLY_BANDAGE, 0);
			steve.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
		}
	}
}
