package com.calvaro.enchantment;

import com.calvaro.handler.GuandaoHandler;

import javax.annotation.Nonnull;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

/**
 * Guandao enchantment protecting the parasites the holder marks: each level takes reduction off
 * their damage and gives protection points, which only count while GuandaoHandler asks for the
 * guandao's protection.
 */
public class EnchantmentHiveProtection extends EnchantmentGuandao
{
	private final float reduction;
	private final int protection;
	
	public EnchantmentHiveProtection(String name, Rarity rarityIn, int maxLevel, float reduction, int protection)
	{
		super(name, rarityIn, maxLevel);
		this.reduction = reduction;
		this.protection = protection;
	}
	
	@Override
	protected boolean func_77326_a(@Nonnull Enchantment ench)
	{
		// The plain and advanced kinds exclude each other.
		return super.func_77326_a(ench) && !(ench instanceof EnchantmentHiveProtection);
	}
	
	@Override
	public float getDamageReduction(EntityPlayer player, ItemStack stack, DamageSource source, EntityLivingBase target, int level)
	{
		// With 0.1 per level, level 3 takes 30% off.
		return this.reduction * level;
	}
	
	@Override
	public int func_77318_a(int level, @Nonnull DamageSource source)
	{
		return GuandaoHandler.APPLY_GUANDAO_ENCHANTMENT_PROTECTION.get() ? this.protection * level : 0;
	}
}
