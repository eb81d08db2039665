/*
 * Registers client-side item tint handlers. Brew sacs take their colour from BrewingHelper,
 * remnants from two stored colours, and each crescent blade from its own getTint.
 */
package com.calvaro.init;

import com.calvaro.item.ItemCrescentBladeBase;
import com.calvaro.item.ItemRemnant;
import com.calvaro.util.brewing.BrewingHelper;

import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(value = Side.CLIENT, modid = "calvaro")
public class SRPCItemColors {
	
	@SubscribeEvent
	public static void onColorEvent(ColorHandlerEvent.Item event) {
		// Only tint layer 0 (or below) gets the brew colour; higher layers return -1, which leaves
		// them untinted.
		event.getItemColors().func_186730_a((stack, tintIndex) -> tintIndex > 0 ? -1 : BrewingHelper.getColor(stack), SRPCItems.BREW_SAC);
		event.getItemColors().func_186730_a(SRPCItemColors::getRemnantColor, SRPCItems.REMNANT);
		
		for (ItemCrescentBladeBase it : SRPCItems.CRESCENT_BLADES)
			event.getItemColors().func_186730_a(ItemCrescentBladeBase::getTint, it);
	}
	
	private static int getRemnantColor(ItemStack stack, int tintIndex) {
		if (tintIndex == 0) return ItemRemnant.getPrimaryColor(stack);
		else if (tintIndex == 1) return ItemRemnant.getSecondaryColor(stack);
		// Any layer other than 0 and 1 stays untinted.
		return -1;
	}

}
