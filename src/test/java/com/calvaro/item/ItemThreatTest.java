/*
 * Puts frayed wires in main-inventory slot 20 of a parasite player who stands on a bounty, then
 * runs 40 host ticks at each of two ante values. One below yieldingUnlock gives no yielding. At
 * yieldingUnlock, yielding appears with amplifier 0. The ante, world data, invulnerability flag,
 * slot and effect are all restored.
 */
package com.calvaro.item;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.init.SRPCItems;
import com.calvaro.init.SRPCPotions;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.SRPCSaveData;
import com.calvaro.util.SRPCWorldData;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class ItemThreatTest {

	@Test
	void frayedWiresCarriedByAParasitePlayerGiveYieldingOnceTheAnteUnlocksIt() {
		World world = TestHost.HOST.world;
		EntityPlayerMP steve = TestHost.HOST.player;
		ParasitePlayer parasite = ParasiteInteractions.getInstance(steve);
		SRPCSaveData save = SRPCSaveData.get(world);
		SRPCWorldData data = SRPCWorldData.get(world);
		NBTTagCompound savedAnte = save.func_189551_b(new NBTTagCompound()), savedWorld = data.func_189551_b(new NBTTagCompound());
		boolean invulnerable = steve.field_71075_bZ.field_75102_a;
		ItemStack wires = new ItemStack(SRPCItems.FRAYED_WIRES);
		try {
			parasite.setIsParasite(true);
			// The damage-disabling flag is cleared for the test and put back from the saved value
			// in finally.
			steve.field_71075_bZ.field_75102_a = false;
			data.clearBounties();
			// Clearing the bounties and adding one at the player's position makes it the only
			// bounty.
			data.addBounty(steve.func_180425_c());
			// Slot 20 is outside the hotbar, so the wires act while carried rather than held.
			steve.field_71071_by.field_70462_a.set(20, wires);
			save.setAnte(ConfigArmageddon.ante.yieldingUnlock - 1);
			// Forty full host ticks are run before each check, so the effect must appear within
			// that window or not at all.
			for (int tick = 0; tick < 40; tick++) TestHost.HOST.tick();
			assertNull(steve.func_70660_b(SRPCPotions.YIELDING));
			save.setAnte(ConfigArmageddon.ante.yieldingUnlock);
			for (int tick = 0; tick < 40; tick++) TestHost.HOST.tick();
			assertEquals(0, steve.func_70660_b(SRPCPotions.YIELDING).func_76458_c());
		} finally {
			steve.func_184589_d(SRPCPotions.YIELDING);
			save.func_76184_a(savedAnte);
			data.func_76184_a(savedWorld);
			parasite.setIsParasite(false);
			steve.field_71075_bZ.field_75102_a = invulnerable;
			steve.field_71071_by.field_70462_a.set(20, ItemStack.field_190927_a);
		}
	}
}
