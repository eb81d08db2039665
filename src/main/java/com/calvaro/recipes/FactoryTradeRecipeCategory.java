/*
 * Defines the JEI category calvaro.factory_trade, which shows a trade's input, a factory of the
 * required tier and the output. setRecipe places the wrapper's ingredients, then overwrites slot 1
 * with a factory stack built from the wrapper's tier.
 */
package com.calvaro.recipes;

import com.calvaro.init.SRPCItems;
import com.calvaro.item.ItemParasiteFactory;

import javax.annotation.Nonnull;

import mcp.MethodsReturnNonnullByDefault;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

@MethodsReturnNonnullByDefault
public class FactoryTradeRecipeCategory implements IRecipeCategory<FactoryTradeRecipeWrapper> {
    private final IDrawable background;
    private final IDrawable icon;

    public FactoryTradeRecipeCategory(IGuiHelper guiHelper) {
        // A 129×24 strip from the texture's top-left, padded 20 below only, giving a 129×44 area;
        // the wrapper's biomass or ep text is drawn along its bottom edge.
        this.background = guiHelper.drawableBuilder(CalvaRoJEIPlugin.GUI_TEX, 0, 0, 129, 24)
                .addPadding(0, 20, 0, 0)
                .build();
        this.icon = guiHelper.createDrawableIngredient(new ItemStack(SRPCItems.FACTORY));
    }

    @Override
    public String getUid() {
        return "calvaro.factory_trade";
    }

    @Override
    public String getTitle() {
        return I18n.func_135052_a("gui.jei.category.calvaro.factory");
    }

    @Override
    public String getModName() {
        return "calvaro";
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayout recipeLayout, @Nonnull FactoryTradeRecipeWrapper recipeWrapper, @Nonnull IIngredients ingredients) {
        IGuiItemStackGroup guiItemStacks = recipeLayout.getItemStacks();
        guiItemStacks.init(0, true, 2, 3);
        // Slot 1 is declared as an input, but its contents come from the explicit set at the end,
        // not from the ingredients.
        guiItemStacks.init(1, true, 55, 3);
        guiItemStacks.init(2, false, 109, 3);
        guiItemStacks.set(ingredients);
        // The factory stack gets the wrapper's tier and a display name from the tierabove key
        // formatted with that tier; wrappers built from plain lists carry tier 0.
        ItemStack factory = new ItemStack(SRPCItems.FACTORY);
        ItemParasiteFactory.setTier(factory, recipeWrapper.tier);
        factory.func_151001_c(I18n.func_135052_a("gui.jei.category.calvaro.factory.tierabove", recipeWrapper.tier));
        guiItemStacks.set(1, factory);
    }
}
