/*
 * Wraps either a FactoryTrade or a ready list of input stacks plus an output for JEI, as one input
 * slot of alternatives and one output stack. FactoryTradeRecipeCategory reads tier from here to
 * draw the factory slot. drawInfo prints at most one line: biomass when it is positive, otherwise
 * ep when it is positive.
 */
package com.calvaro.recipes;

import java.awt.Color;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

public class FactoryTradeRecipeWrapper implements IRecipeWrapper {
    public List<List<ItemStack>> inputs;
    public ItemStack output;
    int biomass;
    int ep;
    byte tier;


    /**
     * These constructors leave ep and tier at 0 and don't add to
     * CalvaRoJEIPlugin.factoryWrappers, unlike the FactoryTrade one.
     */
    public FactoryTradeRecipeWrapper(List<ItemStack> inputs, ItemStack output) {
        this(inputs, output, 0);
    }

    public FactoryTradeRecipeWrapper(List<ItemStack> inputs, ItemStack output, int biomass) {
        this.inputs = Collections.singletonList(inputs);
        this.output = output;
        this.biomass = biomass;
    }

    public FactoryTradeRecipeWrapper(FactoryTrade trade) {
        // The trade's MetaItem is expanded through BaseRecipe.getInputs, so every subtype appears
        // among the slot's alternatives.
        this.inputs = Collections.singletonList(trade.getInputs(trade.in));
        // The count is fixed at 1 here, whatever count getOutput uses in play; point trades show
        // the Items.field_190931_a stack.
        this.output = trade.out.itemStack(1);
        this.biomass = trade.biomass;
        this.ep = trade.ep;
        this.tier = trade.tier;
        CalvaRoJEIPlugin.factoryWrappers.add(this);
    }

    public void getIngredients(IIngredients ingredients) {
        ingredients.setInputLists(VanillaTypes.ITEM, this.inputs);
        ingredients.setOutput(VanillaTypes.ITEM, this.output);
    }

    @Override
    public void drawInfo(@Nonnull Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
        if (biomass > 0) {
            String experienceString = I18n.func_135052_a("gui.jei.category.calvaro.factory.biomass", biomass);
            FontRenderer fontRenderer = minecraft.field_71466_p;
            int stringWidth = fontRenderer.func_78256_a(experienceString);
            // Right-aligned on the bottom edge: x is recipeWidth minus the string width (129 - 40
            // = 89 for a 40-wide label), and y is recipeHeight less field_78288_b.
            fontRenderer.func_78276_b(experienceString, recipeWidth - stringWidth, recipeHeight - fontRenderer.field_78288_b, Color.gray.getRGB());
        } else if (ep > 0) {
            String experienceString = I18n.func_135052_a("gui.jei.category.calvaro.factory.pts", ep);
            FontRenderer fontRenderer = minecraft.field_71466_p;
            int stringWidth = fontRenderer.func_78256_a(experienceString);
            fontRenderer.func_78276_b(experienceString, recipeWidth - stringWidth, recipeHeight - fontRenderer.field_78288_b, Color.gray.getRGB());
        }
    }
}
