/*
 * Adds extra tooltip lines on the client, and only when ParasiteInteractions.isParasite accepts
 * the viewing player. onMiscTooltip covers the dispatcher and evolution lure block items, the EV
 * clock, factory inputs and fear items, where the item is dropped by parasites, and disruptors.
 * onBrewTooltip covers brewing reagents, intensifier tiers and the "alive" NBT flag. Both are
 * static Forge subscribers that only append lines to the event's tooltip list and never remove
 * any.
 */
package com.calvaro.client.gui;

import com.dhanantry.scapeandrunparasites.block.BlockEvolutionLure;
import com.dhanantry.scapeandrunparasites.init.SRPBlocks;
import com.dhanantry.scapeandrunparasites.init.SRPItems;
import com.calvaro.SRPCCompat;
import com.calvaro.config.ConfigMain;
import com.calvaro.item.EnumFactoryRarity;
import com.calvaro.recipes.BrewReagent;
import com.calvaro.recipes.FactoryTradeRecipes;
import com.calvaro.util.MetaItem;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.RomanNumeralHelper;
import com.calvaro.util.SuspiciousVariables;
import com.calvaro.util.biomass.BioCost;
import com.calvaro.util.biomass.BiomassManager;
import com.calvaro.util.brewing.BrewingHelper;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(value={Side.CLIENT}, modid="calvaro")
public class TooltipHandler {
	@SubscribeEvent
	public static void onMiscTooltip(ItemTooltipEvent event) {
		// Players who are not parasites see the tooltip unchanged.
		if (!ParasiteInteractions.isParasite(event.getEntityPlayer())) {
			return;
		}
		ItemStack stack = event.getItemStack();
		// MetaItem wraps the stack and is the key for the factory, fear and drop-map lookups
		// below.
		MetaItem item = new MetaItem(stack);
		List<String> tooltip = event.getToolTip();
		// Empty stacks get no extra lines.
		if (stack.func_190926_b()) {
			return;
		}
		if (stack.func_77973_b() instanceof ItemBlock) {
			Block block = ((ItemBlock) stack.func_77973_b()).func_179223_d();
			if (block == SRPBlocks.dodN) {
				tooltip.add(I18n.func_135052_a("tooltip.calvaro.dispatchern1", new Object[0]));
				tooltip.add(I18n.func_135052_a("tooltip.calvaro.dispatchern2", new Object[0]));
				tooltip.add(I18n.func_135052_a("tooltip.calvaro.dispatchern3", new Object[0]));
			} else if (block instanceof BlockEvolutionLure) {
				// The item metadata picks the lure type, clamped to the range of types.
				int ind = MathHelper.func_76125_a(stack.func_77973_b().getMetadata(stack), 0, BlockEvolutionLure.EnumType.values().length - 1);
				BlockEvolutionLure.EnumType type = BlockEvolutionLure.EnumType.values()[ind];
				tooltip.add(I18n.func_135052_a("tooltip.calvaro.lure0", new Object[0]));
				// The lure time is divided by 20 so the tooltip shows seconds, e.g. 600 ticks
				// shows as 30.
				tooltip.add(I18n.func_135052_a("tooltip.calvaro.lure1", new Object[] {ParasiteInteractions.getLureCost(type), ParasiteInteractions.getLureTime(type) / 20}));
			}
		}
		if (stack.func_77973_b() == SRPItems.itemEVClock) {
			tooltip.add(I18n.func_135052_a("tooltip.calvaro.evclock1", new Object[0]));
			tooltip.add(I18n.func_135052_a("tooltip.calvaro.evclock2", new Object[0]));
		}
		// The compat hook gets the item and the live list, so it can append its own lines in the
		// middle of this sequence.
		SRPCCompat.hermitsArsenal.actClient(stack.func_77973_b(), tooltip);
		if (FactoryTradeRecipes.inputs.contains(item)) {
			tooltip.add(I18n.func_135052_a("tooltip.calvaro.item.factoryinput", new Object[0]));
		}
		if (FactoryTradeRecipes.fear.containsKey(item)) {
			tooltip.add(I18n.func_135052_a("tooltip.calvaro.item.fearitem", new Object[0]));
		}
		if (ConfigMain.client.parasiteDropSourceIndicator) {
			List<BioCost> possibles = BiomassManager.dropMap.get(item);
			if (possibles != null && !possibles.isEmpty()) {
				// When several parasites drop the item, the shown source cycles as dropParasite
				// grows: index = (dropParasite / 20) % size, e.g. 45 with 3 sources gives 2 % 3 =
				// 2, the third one; the clamp keeps a negative remainder in range.
				BioCost cost = possibles.size() == 1 ? possibles.get(0) : possibles.get(MathHelper.func_76125_a((SuspiciousVariables.dropParasite / 20) % possibles.size(), 0, possibles.size() - 1));
				// The source name is prefixed with the colour of the rarity for its tier.
				tooltip.add(I18n.func_135052_a("tooltip.calvaro.item.parasitedrop", new Object[]{EnumFactoryRarity.getForBloom(cost.getTier()).rarityColor + cost.getPrettyName()}));
			}
		}
		ResourceLocation loc = item.getRegistryName();
		// Items with no registry name stop here and skip the disruptor check.
		if (loc == null) {
			return;
		}
		String reg = loc.toString();
		// A disruptor entry may be a full registry name or only its namespace, so "modid:item"
		// matches either "modid:item" or "modid".
		if (FactoryTradeRecipes.disruptors.contains(reg) || FactoryTradeRecipes.disruptors.contains(reg.split(":")[0])) {
			// The phasing config flag inverts the meaning, so listed items are labelled as not
			// being disruptors.
			tooltip.add(I18n.func_135052_a(ConfigMain.potions.phasing.disruptorsInverted ? "tooltip.calvaro.item.notdisruptor" : "tooltip.calvaro.item.disruptor", new Object[0]));
		}
	}

	@SubscribeEvent
	public static void onBrewTooltip(ItemTooltipEvent event) {
		if (!ParasiteInteractions.isParasite(event.getEntityPlayer())) {
			return;
		}
		ItemStack stack = event.getItemStack();
		List<String> tooltip = event.getToolTip();
		if (stack.func_190926_b()) {
			return;
		}
		// Only stacks the brewing helper accepts as reagents get the reagent lines below.
		if (BrewingHelper.isProperReagent(stack)) {
			BrewReagent reagent = BrewingHelper.getOutputReagent(stack);
			tooltip.add(I18n.func_135052_a("tooltip.calvaro.reagent.via", new Object[0]));
			if (reagent != null && reagent.result != null) {
				tooltip.add(I18n.func_135052_a("tooltip.calvaro.reagent.adds", new Object[]{reagent.result.getName()}));
				// The effect description and conflict list appear only with advanced tooltips on
				// or Shift held; otherwise a single hint line is added.
				if (!event.getFlags().func_194127_a() && !GuiScreen.func_146272_n()) {
					tooltip.add(I18n.func_135052_a("tooltip.calvaro.factory.shift", new Object[0]));
				} else {
					tooltip.add(reagent.result.getDesc());
					// Each reagent that conflicts with this one is listed by its result's name.
					for (BrewReagent incom : reagent.conflicts) {
						tooltip.add(I18n.func_135052_a("tooltip.calvaro.reagent.incompatible", new Object[] {incom.result.getName()}));
					}
				}
			}
			// A null modifier means the reagent changes no damage, so no line is added.
			Float damage = BrewingHelper.getOutputDamageModifier(stack);
			if (damage != null) {
				tooltip.add(I18n.func_135052_a("tooltip.calvaro.reagent.damage", new Object[] {damage}));
			}
			if (BrewingHelper.isIntensifier(stack)) {
				tooltip.add(I18n.func_135052_a("tooltip.calvaro.reagent.intensifier", new Object[0]));
				// The tier list needs advanced tooltips; Shift alone does not show it, unlike the
				// reagent description.
				if (event.getFlags().func_194127_a()) {
					for (int i = 0; i < BrewingHelper.intensifiers.size(); ++i) {
						if (BrewingHelper.intensifiers.get(i).isValid(stack)) {
						    // Each tier index i that accepts the stack shows the step from level
						    // i+1 to i+2, e.g. index 0 gives "I -> II".
						    tooltip.add(RomanNumeralHelper.generate(i + 1) + " -> " + RomanNumeralHelper.generate(i + 2));
						}
					}
				}
			}
		}
		if (stack.func_77978_p() != null) {
			NBTTagCompound nbt = stack.func_77978_p();
			// getBoolean yields false when the key is missing, so only stacks that explicitly
			// store alive=true get the green line.
			if (nbt.func_74767_n("alive")) {
				tooltip.add(TextFormatting.GREEN + I18n.func_135052_a("tooltip.calvaro.item.alive", new Object[0]));
			}
		}
	}
}
