/*
 * Base for enchantments that only go on parasite factory items, in main or off hand slots.
 * Eligibility depends on the item type and on the biomass cost of the entity bound to the factory.
 * Subclasses narrow it through canApplyForParasite and hook onParasiteSpawn and onFactoryCreation,
 * which do nothing by default.
 */
package com.calvaro.enchantment;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.calvaro.entity.parasites.EntityParasiteFactory;
import com.calvaro.item.ItemParasiteFactory;
import com.calvaro.util.biomass.BioCost;
import com.calvaro.util.biomass.BiomassManager;

import javax.annotation.Nonnull;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;

public class FactoryEnchantment extends SRPCEnchantment
{
	public FactoryEnchantment(String name, Rarity rarityIn, int maxLevel)
	{
		// The null enchantment type is never consulted for item checks, because both applicability
		// methods are overridden here.
		super(name, rarityIn, maxLevel, null, new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND,EntityEquipmentSlot.OFFHAND});
	}
	
	@Override
	public boolean canApplyAtEnchantingTable(@Nonnull ItemStack stack)
	{
		if (!(stack.func_77973_b() instanceof ItemParasiteFactory)) return false;
		BioCost cost = BiomassManager.get(ItemParasiteFactory.getBoundEntity(stack));
		// A bound entity with no registered biomass cost accepts every factory enchantment instead
		// of blocking them.
		if (cost == null) return true;
		return canApplyForParasite(cost);
	}
	
	@Override
	public boolean func_92089_a(ItemStack stack)
	{
		// The general applicability check reuses the table rule, so both paths accept the same
		// stacks.
		return canApplyAtEnchantingTable(stack);
	}
	
	public boolean canApplyForParasite(@Nonnull BioCost cost)
	{
		return true;
	}
	
	public void onParasiteSpawn(EntityParasiteBase parasite, int lvl){ }
	
	public void onFactoryCreation(EntityParasiteFactory factory, int lvl){}
}
