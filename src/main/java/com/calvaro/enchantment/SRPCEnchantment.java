/*
 * Common enchantment base that registers under the calvaro namespace and uses that name for its
 * translation key. Max level and the treasure flag are kept in fields. The enchantability window
 * starts at 1 and rises 5 per level, with a fixed 20-point span.
 */
package com.calvaro.enchantment;

import javax.annotation.Nonnull;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.inventory.EntityEquipmentSlot;

public abstract class SRPCEnchantment extends Enchantment
{
	protected boolean treasure; 
	protected int maxLevel;
	
	@Override
	public int func_77321_a(int enchantmentLevel)
	{
		// Level 1 needs 1 and level 3 needs 1+2*5=11.
		return 1 + (enchantmentLevel-1)*5;
	}
	
	@Override
	public int func_77317_b(int enchantmentLevel)
	{
		// Level 3 therefore spans 11 to 31.
		return this.func_77321_a(enchantmentLevel)+20;
	}
	
	public SRPCEnchantment(String name, Rarity rarityIn, int maxLevel, EnumEnchantmentType typeIn, EntityEquipmentSlot[] slots)
	{
		super(rarityIn, typeIn, slots);
		this.field_77350_z = name;
		this.setRegistryName("calvaro", name);
		this.maxLevel = maxLevel;
	}
	
	@Override
	public int func_77325_b()
	{
		return this.maxLevel;
	}
	
	@Override
	public boolean func_185261_e()
	{
		return this.treasure;
	}
	
	/**
	 * Returns this so it can be chained onto construction.
	 */
	public SRPCEnchantment setTreasure(boolean treasure)
	{
		this.treasure = treasure;
		return this;
	}

    @Override
    @Nonnull
    public String func_77320_a()
    {
        return "enchantment.calvaro."+this.field_77350_z;
    }
}
