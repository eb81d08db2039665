package com.calvaro.enchantment;

import com.calvaro.item.ItemCrescentBladeBase;

import javax.annotation.Nonnull;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

/**
 * Base class for enchantments on guandaos. The hooks are read by ParasitePlayer (buffs on nearby
 * parasites) and GuandaoHandler (damage reduction and lifesteal); all of them default to nothing.
 */
public class EnchantmentGuandao extends SRPCEnchantment
{
	public EnchantmentGuandao(String name, Rarity rarityIn, int maxLevel)
	{
		super(name, rarityIn, maxLevel, null, new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND,EntityEquipmentSlot.OFFHAND});
	}
	
	@Override
	public boolean canApplyAtEnchantingTable(@Nonnull ItemStack stack)
	{
		return stack.func_77973_b() instanceof ItemCrescentBladeBase;
	}
	
	@Override
	public boolean func_92089_a(ItemStack stack)
	{
		return canApplyAtEnchantingTable(stack);
	}
	
	/**
	 * Called for every buffable parasite the holder can see, on the server only.
	 */
	public void onBuff(EntityPlayer player, EntityLivingBase target, ItemStack stack, int level) { }
	
	/**
	 * Fraction of the damage taken off a marked parasite's hit. Only positive values count.
	 */
	public float getDamageReduction(EntityPlayer player, ItemStack stack, DamageSource source, EntityLivingBase target, int level)
	{
		return 0f;
	}
	
	/**
	 * Fraction of the damage a parasite deals to a marked mob that it heals.
	 */
	public float getLifesteal(EntityPlayer player, ItemStack stack, EntityLivingBase target, int level)
	{
		return 0f;
	}
}
