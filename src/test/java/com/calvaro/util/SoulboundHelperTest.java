/*
 * Checks that a death event keeps the player's booster when it carries the enchantment
 * SoulboundHelper is told to look for. A throwaway enchantment is registered as
 * tombstone:soulbound, then the booster is enchanted with it. A death then leaves the very same
 * stack in place. Once SoulboundHelper.TOMBSTONE_SOULBOUND is null, a second death empties the
 * booster slot. The finally block clears the helper, empties the slot and removes any item entity
 * holding the booster.
 */
package com.calvaro.util;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.init.SRPCItems;

import java.util.Collections;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

import org.junit.jupiter.api.Test;

class SoulboundHelperTest {

	@Test
	void aTombstoneSoulboundBoosterStaysWithTheDeadPlayer() {
		EntityPlayerMP steve = TestHost.HOST.player;
		ParasitePlayer parasite = ParasiteInteractions.getInstance(steve);
		// An anonymous subclass gives a bare enchantment with no type and no slots, which is all
		// the helper needs to match on.
		Enchantment soulbound = new Enchantment(Enchantment.Rarity.RARE, null, new EntityEquipmentSlot[0]) {};
		// This registers the enchantment at 901 in Enchantment.field_185264_b under the
		// tombstone:soulbound name.
		Enchantment.field_185264_b.func_177775_a(901, new ResourceLocation("tombstone", "soulbound"), soulbound);
		SoulboundHelper.TOMBSTONE_SOULBOUND = soulbound;
		ItemStack booster = new ItemStack(SRPCItems.BOOSTER_SI);
		EnchantmentHelper.func_82782_a(Collections.singletonMap(soulbound, 1), booster);
		try {
			parasite.setBooster(booster);
			MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(steve, DamageSource.field_76380_i));
			// assertSame shows that the stack object itself stayed in the slot, not a copy of it.
			assertSame(booster, parasite.getBooster());
			SoulboundHelper.TOMBSTONE_SOULBOUND = null;
			MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(steve, DamageSource.field_76380_i));
			// With no soulbound enchantment known, the same death takes the booster and leaves an
			// empty stack.
			assertTrue(parasite.getBooster().func_190926_b());
		} finally {
			SoulboundHelper.TOMBSTONE_SOULBOUND = null;
			parasite.setBooster(ItemStack.field_190927_a);
			// Only item entities holding this exact booster instance are removed, so other drops
			// in the world stay.
			steve.field_70170_p.field_72996_f.removeIf(entity -> entity instanceof EntityItem && ((EntityItem) entity).func_92059_d() == booster);
		}
	}
}
