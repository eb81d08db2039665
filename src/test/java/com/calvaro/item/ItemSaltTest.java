/*
 * Updates ruinous salt as if carried by a bano. With no saltine nearby, 400 updates leave health
 * full and add no clotting. Once a saltine sits at the bano's position, 3000 updates bring health
 * to at most half by update 1500 and no lower afterwards. Clotting is also applied. World data is
 * saved and restored.
 */
package com.calvaro.item;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.init.SRPCItems;
import com.calvaro.init.SRPCPotions;
import com.calvaro.util.SRPCWorldData;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityBano;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class ItemSaltTest {

	@Test
	void saltCarriedByAParasiteHurtsItOnlyDownToHalfHealthAndOnlyInASaltineRange() {
		World world = TestHost.HOST.world;
		SRPCWorldData data = SRPCWorldData.get(world);
		NBTTagCompound saved = data.func_189551_b(new NBTTagCompound());
		ItemStack salt = new ItemStack(SRPCItems.RUINOUS_SALT);
		EntityBano bano = new EntityBano(world);
		bano.func_70107_b(-4100.5, 70, 3000.5);
		try {
			data.clearSaltines();
			for (int use = 1; use <= 400; use++) {
				// Each update moves the age on by 40 ticks, so every update falls on a new
				// multiple of 40.
				bano.field_70173_aa = 40 * use;
				SRPCItems.RUINOUS_SALT.func_77663_a(salt, world, bano, 0, false);
			}
			assertEquals(bano.func_110138_aP(), bano.func_110143_aJ());
			assertNull(bano.func_70660_b(SRPCPotions.CLOTTING));
			data.addSaltine(bano.func_180425_c());
			float halfHealth = 0;
			for (int use = 1; use <= 3000; use++) {
				// Health sampled at update 1500 must be at most half and must equal the final
				// health, so damage stops at the half mark.
				if (use == 1500) halfHealth = bano.func_110143_aJ();
				bano.field_70173_aa = 40 * use;
				// Zeroing the hurt-resistance time lets each update's damage land instead of being
				// blocked by the previous hit's invulnerability.
				bano.field_70172_ad = 0;
				SRPCItems.RUINOUS_SALT.func_77663_a(salt, world, bano, 0, false);
			}
			assertTrue(halfHealth <= bano.func_110138_aP() * 0.5F);
			assertEquals(halfHealth, bano.func_110143_aJ());
			assertNotNull(bano.func_70660_b(SRPCPotions.CLOTTING));
		} finally {
			data.func_76184_a(saved);
		}
	}
}
