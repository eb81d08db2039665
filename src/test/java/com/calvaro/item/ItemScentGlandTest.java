/*
 * Hits an unspawned villager with scent glands as a parasite player, on both sides of the one-mind
 * evolution phase. One phase below it, a filled stack of two does nothing. At the phase, an empty
 * gland does nothing, while a filled one loses one item and gives the villager PREY_E for 2400
 * ticks. It also spawns a parasitic scent at the villager's x that lists "srparasites:mudo" as an
 * extra parasite. A gland named before filling is also used up. Parasite status, evolution data
 * and scents are reset in finally.
 */
package com.calvaro.item;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.init.SRPCItems;
import com.calvaro.util.ParasiteInteractions;
import com.dhanantry.scapeandrunparasites.entity.EntityParasiticScent;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.dhanantry.scapeandrunparasites.world.SRPSaveData;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class ItemScentGlandTest {

	@Test
	void aParasitesStrikeWithAFilledGlandFromTheOneMindPhaseDeploysAScentOnThePrey() {
		EntityPlayerMP steve = TestHost.HOST.player;
		World world = steve.field_70170_p;
		ParasitePlayer parasite = ParasiteInteractions.getInstance(steve);
		SRPSaveData evolution = SRPSaveData.get(world);
		NBTTagCompound saved = evolution.func_189551_b(new NBTTagCompound());
		EntityVillager villager = new EntityVillager(world);
		// The villager is only positioned, never added to the world, so the scent's x of 9000.5
		// can be matched against it.
		villager.func_70107_b(9000.5, 64, 9000.5);
		ItemStack gland = new ItemStack(SRPCItems.SCENT_GLAND, 2);
		try {
			parasite.setIsParasite(true);
			evolution.setEvolutionPhase(0, (byte) (SRPConfigSystems.evolutionOneMind - 1), true, world, false);
			ItemScentGland.addParasite(gland, "srparasites:mudo");
			// The hit returns false here, and the count check below shows the gland was not used.
			assertFalse(gland.func_77973_b().func_77644_a(gland, villager, steve));
			assertEquals(2, gland.func_190916_E());
			evolution.setEvolutionPhase(0, SRPConfigSystems.evolutionOneMind, true, world, false);
			ItemStack empty = new ItemStack(SRPCItems.SCENT_GLAND);
			assertFalse(empty.func_77973_b().func_77644_a(empty, villager, steve));
			assertEquals(1, empty.func_190916_E());
			gland.func_77973_b().func_77644_a(gland, villager, steve);
			assertEquals(1, gland.func_190916_E());
			assertEquals(2400, villager.func_70660_b(SRPPotions.PREY_E).func_76459_b());
			Entity scent = world.field_72996_f.stream().filter(entity -> entity instanceof EntityParasiticScent).findFirst().get();
			assertEquals(9000.5, scent.field_70165_t);
			// The extra parasites are read as a list of compound tags (type 10), and the first
			// entry's "parasite" string is compared.
			assertEquals("srparasites:mudo", scent.getEntityData().func_150295_c("calvaro$extraparasites", 10).func_150305_b(0).func_74779_i("parasite"));
			// a gland renamed at an anvil before it is filled keeps the parasite and deploys it
			ItemStack named = new ItemStack(SRPCItems.SCENT_GLAND);
			named.func_151001_c("Lure");
			ItemScentGland.addParasite(named, "srparasites:mudo");
			named.func_77973_b().func_77644_a(named, villager, steve);
			// A stack of one that is used is left empty.
			assertTrue(named.func_190926_b());
		} finally {
			parasite.setIsParasite(false);
			evolution.func_76184_a(saved);
			world.field_72996_f.removeIf(entity -> entity instanceof EntityParasiticScent);
		}
	}
}
