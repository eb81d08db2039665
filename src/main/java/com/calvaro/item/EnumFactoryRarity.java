/*
 * Defines rarity tiers, each with a text colour and a display name, usable wherever a Forge
 * IRarity is accepted, plus a lookup from an integer bloom level to a tier.
 */
package com.calvaro.item;

import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.IRarity;

public enum EnumFactoryRarity implements IRarity {
	INBORN(TextFormatting.GRAY, "Inborn"),
	ASSIMILATED(TextFormatting.DARK_RED, "Assimilated"),
	PRIMITIVE(TextFormatting.RED, "Primitive"),
	ADAPTED(TextFormatting.GOLD, "Adapted"),
	PURE(TextFormatting.YELLOW, "Pure"),
	PREEMINENT(TextFormatting.DARK_GREEN, "Preeminent"),
	APOCALYPTIC(TextFormatting.GREEN, "Apocalyptic"),
	SEVEN(TextFormatting.AQUA, "Seven"),
	EIGHT(TextFormatting.LIGHT_PURPLE, "Eight"),
	NINE(TextFormatting.DARK_AQUA, "Nine"),
	TEN(TextFormatting.DARK_PURPLE, "Ten")
	;
	
	public final TextFormatting rarityColor;
	public final String rarityName;
	
	EnumFactoryRarity(TextFormatting rarityColor, String rarityName){
		this.rarityColor = rarityColor;
		this.rarityName = rarityName;
	}
	
	@Override
	public TextFormatting getColor() {
		return this.rarityColor;
	}

	@Override
	public String getName() {
		return this.rarityName;
	}
	
	/**
	 * Clamps bloom into the range of declared tiers before indexing, so -3 gives INBORN, 4 gives
	 * PURE and 50 gives TEN.
	 */
	public static EnumFactoryRarity getForBloom(int bloom) {
		return EnumFactoryRarity.values()[MathHelper.func_76125_a(bloom, 0, EnumFactoryRarity.values().length-1)];
	}

}
