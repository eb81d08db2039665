/*
 * Defines the fetid canister item, which has a fixed rarity and a tooltip that changes with the
 * viewer and config.
 */
package com.calvaro.item;

import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.calvaro.util.ParasiteInteractions;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.IRarity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class ItemCanister extends SRPCItem {

	public ItemCanister(boolean creative) {
		// The creative flag only selects the value passed to the base constructor.
		super("fetid_canister", creative ? 1 : 0);
	}

	@Override
	public IRarity getForgeRarity(ItemStack stack) {
		// Every canister has this rarity, whatever the stack.
		return EnumFactoryRarity.APOCALYPTIC;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
		super.func_77624_a(stack, worldIn, tooltip, flagIn);

		tooltip.add(I18n.func_135052_a("tooltip.calvaro.fetid_canister1"));
		tooltip.add(I18n.func_135052_a("tooltip.calvaro.fetid_canister2"));
		// The third line shows only when the client player is a parasite.
		if(ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g))
			tooltip.add(I18n.func_135052_a("tooltip.calvaro.fetid_canister3"));

		// This extra line appears only while the One Mind config is enabled.
		if(SRPConfigSystems.useOneMind)
			tooltip.add(TextFormatting.BLACK + I18n.func_135052_a("tooltip.srparasites.weaponm.100"));
	}
}
