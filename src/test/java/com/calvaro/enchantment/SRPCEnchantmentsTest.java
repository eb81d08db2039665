/*
 * Checks which of the mod's enchantments are registered in this environment and which items each
 * one accepts. The registry is expected to hold flaying and hive protection but not defiled or
 * advanced hive protection, and defiled is also absent from getAllEnchantments. Flaying,
 * rarefaction and diffusion are each tried on one item they should accept and one they should
 * refuse. A few of these answers are then checked again through func_92089_a.
 */
package com.calvaro.enchantment;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.init.SRPCEnchantments;
import com.calvaro.init.SRPCItems;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.jupiter.api.Test;

class SRPCEnchantmentsTest {

	@Test
	void enchantmentsRegisterAsConfiguredAndGoOnlyOnTheirItems() {
		// The assertion forces the host to start, so registration has run before the registry is
		// read.
		assertNotNull(TestHost.HOST);
		// defiled needs hermitsarsenal and the advanced hive protection somanyenchantments, neither loaded here
		assertTrue(ForgeRegistries.ENCHANTMENTS.containsValue(SRPCEnchantments.FLAYING));
		assertTrue(ForgeRegistries.ENCHANTMENTS.containsValue(SRPCEnchantments.HIVE_PROTECTION));
		assertFalse(ForgeRegistries.ENCHANTMENTS.containsValue(SRPCEnchantments.DEFILED));
		assertFalse(ForgeRegistries.ENCHANTMENTS.containsValue(SRPCEnchantments.ADVANCED_HIVE_PROTECTION));
		assertFalse(SRPCEnchantments.getAllEnchantments().contains(SRPCEnchantments.DEFILED));
		// The three stacks are reused across the checks, so each enchantment is tested against the
		// others' items.
		ItemStack factory = SRPCItems.FACTORY.newItemStack(), masticator = new ItemStack(SRPCItems.MASTICATOR), guandao = new ItemStack(SRPCItems.VIGILANT_BONE_GUANDAO);
		assertTrue(SRPCEnchantments.FLAYING.canApplyAtEnchantingTable(factory));
		assertFalse(SRPCEnchantments.FLAYING.canApplyAtEnchantingTable(guandao));
		assertTrue(SRPCEnchantments.RAREFACTION.canApplyAtEnchantingTable(masticator));
		assertFalse(SRPCEnchantments.RAREFACTION.canApplyAtEnchantingTable(factory));
		assertTrue(SRPCEnchantments.DIFFUSION.canApplyAtEnchantingTable(guandao));
		assertFalse(SRPCEnchantments.DIFFUSION.canApplyAtEnchantingTable(masticator));
		// the anvil and /enchant ask the same of these typeless enchantments
		assertTrue(SRPCEnchantments.FLAYING.func_92089_a(factory));
		assertFalse(SRPCEnchantments.RAREFACTION.func_92089_a(factory));
		assertTrue(SRPCEnchantments.DIFFUSION.func_92089_a(guandao));
	}
}
