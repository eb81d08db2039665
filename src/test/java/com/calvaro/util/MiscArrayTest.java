/*
 * MiscArray.isBanned takes a resource id or an item stack, a list or a single entry, and a
 * whitelist flag. A bare namespace entry covers every id in that namespace, while a full id covers
 * only itself. With the flag set, the result is inverted, so any unlisted id counts as banned. For
 * an item stack, an entry may end in "#" followed by one meta number, or by "*" for every meta.
 */
package com.calvaro.util;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.init.SRPCItems;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.junit.jupiter.api.Test;

class MiscArrayTest {

	@Test
	void anEntryBansItsIdOrItsWholeNamespaceAndAWhitelistBansTheRest() {
		String[] list = {"minecraft", "srparasites:mudo"};
		assertTrue(MiscArray.isBanned("minecraft:pig", list, false));
		assertTrue(MiscArray.isBanned("srparasites:mudo", list, false));
		// Another id in the same namespace is not caught by an entry that names a single id.
		assertFalse(MiscArray.isBanned("srparasites:rupter", list, false));
		assertFalse(MiscArray.isBanned("minecraft:pig", list, true));
		assertTrue(MiscArray.isBanned("srparasites:rupter", list, true));
		assertTrue(MiscArray.isBanned("minecraft:pig", "minecraft", false));
		// a missing name is unlisted for a list, and never banned by a single entry
		assertTrue(MiscArray.isBanned((ResourceLocation) null, list, true));
		assertFalse(MiscArray.isBanned((ResourceLocation) null, "minecraft", true));
	}

	@Test
	void anItemEntryCanNameOneMetaOrAnyMeta() {
		// The host must exist before SRPCItems is read, because the items are registered while it
		// starts up.
		assertNotNull(TestHost.HOST, "the host registers the items");
		ItemStack meta0 = new ItemStack(SRPCItems.TROJAN_NOTE, 1, 0);
		ItemStack meta2 = new ItemStack(SRPCItems.TROJAN_NOTE, 1, 2);
		String[] one = {"calvaro:trojan_note#2"};
		assertFalse(MiscArray.isBanned(meta0, one, false));
		assertTrue(MiscArray.isBanned(meta2, one, false));
		// "#*" matches meta 0 as well, and a bare namespace covers every meta of every item in it.
		assertTrue(MiscArray.isBanned(meta0, new String[] {"calvaro:trojan_note#*"}, false));
		assertTrue(MiscArray.isBanned(meta0, new String[] {"calvaro"}, false));
	}
}
