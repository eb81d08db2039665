/*
 * Checks that a TileEntityHiEnchantmentTable written to NBT and read into a fresh instance keeps
 * slot counts, empty slots, the item in slot 2 and its custom name. Slot 2 accepts the bleeding
 * tome but not the other item, and slot 1 is never filled, so an empty slot is also checked after
 * the round trip.
 */
package com.calvaro.entity.tile;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.init.SRPCItems;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.jupiter.api.Test;

class TileEntityHiEnchantmentTableTest {

	@Test
	void theTableKeepsItsSlotsAndNameThroughASave() {
		TileEntityHiEnchantmentTable table = new TileEntityHiEnchantmentTable();
		table.func_145834_a(TestHost.HOST.world);
		assertTrue(table.func_94041_b(2, new ItemStack(SRPCItems.BLEEDING_TOME)));
		assertFalse(table.func_94041_b(2, new ItemStack(Items.field_151137_ax)));
		table.func_70299_a(0, new ItemStack(Items.field_151137_ax, 5));
		table.func_70299_a(2, new ItemStack(SRPCItems.BLEEDING_TOME));
		table.func_190575_a("Altar");
		TileEntityHiEnchantmentTable loaded = new TileEntityHiEnchantmentTable();
		// The save output feeds the load directly, so the two instances never share slot objects,
		// only the tag.
		loaded.func_145839_a(table.func_189515_b(new NBTTagCompound()));
		assertEquals(5, loaded.func_70301_a(0).func_190916_E());
		assertTrue(loaded.func_70301_a(1).func_190926_b());
		assertSame(SRPCItems.BLEEDING_TOME, loaded.func_70301_a(2).func_77973_b());
		assertEquals("Altar", loaded.func_145748_c_().func_150260_c());
	}
}
