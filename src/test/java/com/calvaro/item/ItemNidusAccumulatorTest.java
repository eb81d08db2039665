/*
 * Tests that a parasite player's kills are counted on the first nidus accumulator in the hotbar
 * and not on later ones. At 15 kills that accumulator is replaced in its slot by the nidus block
 * item. Kills are simulated by posting death events with Steve as the damage source. Biomass, kill
 * count and inventory are restored afterwards, and the evolution save data is read back from a
 * snapshot taken first.
 */
package com.calvaro.item;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.init.SRPCItems;
import com.calvaro.util.ParasiteInteractions;
import com.dhanantry.scapeandrunparasites.init.SRPBlocks;
import com.dhanantry.scapeandrunparasites.world.SRPSaveData;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

import org.junit.jupiter.api.Test;

class ItemNidusAccumulatorTest {

	/** Steve, a parasite, kills a villager. */
	static void kill(EntityPlayerMP steve) {
		// The death event is posted on the Forge bus as if Steve had killed the villager, so every
		// kill handler sees it.
		MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(new EntityVillager(steve.field_70170_p), DamageSource.func_76365_a(steve)));
	}

	@Test
	void theFirstHotbarAccumulatorCountsAParasitePlayersKillsAndBecomesANidusAtFifteen() {
		EntityPlayerMP steve = TestHost.HOST.player;
		ParasitePlayer parasite = ParasiteInteractions.getInstance(steve);
		SRPSaveData evolution = SRPSaveData.get(steve.field_70170_p);
		NBTTagCompound saved = evolution.func_189551_b(new NBTTagCompound());
		// Biomass and kills are saved because each posted kill can change them.
		int biomass = parasite.getBiomass(), kills = parasite.getKills();
		ItemStack first = new ItemStack(SRPCItems.NIDUS_ACCUMULATOR), second = new ItemStack(SRPCItems.NIDUS_ACCUMULATOR);
		// The first accumulator starts at 13 so two kills reach 15.
		ItemNidusAccumulator.setStoredKills(first, 13);
		steve.field_71071_by.field_70462_a.set(2, first);
		// The second accumulator sits in a later slot and must stay at 0.
		steve.field_71071_by.field_70462_a.set(5, second);
		try {
			parasite.setIsParasite(true);
			kill(steve);
			assertEquals(14, ItemNidusAccumulator.getStoredKills(first));
			assertEquals(0, ItemNidusAccumulator.getStoredKills(second));
			kill(steve);
			Item nidus = steve.field_71071_by.field_70462_a.get(2).func_77973_b();
			// At 15 the first slot holds the item of the SRP block dodN instead of the
			// accumulator.
			assertTrue(nidus instanceof ItemBlock && ((ItemBlock) nidus).func_179223_d() == SRPBlocks.dodN);
			// The second accumulator is the same untouched stack.
			assertSame(second, steve.field_71071_by.field_70462_a.get(5));
		} finally {
			parasite.setIsParasite(false);
			parasite.setBiomass(biomass);
			parasite.setKills(kills);
			// Inventory is cleared since both accumulators and the nidus were placed in it by the
			// test.
			steve.field_71071_by.func_174888_l();
			evolution.func_76184_a(saved);
		}
	}
}
