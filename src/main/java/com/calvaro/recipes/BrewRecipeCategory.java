/*
 * Defines the JEI category with uid calvaro.osmosis: one reagent in, the resulting brew sac out.
 * The constructor prepares the background, the animated arrow and the icon once. JEI then calls
 * setRecipe for each BrewRecipeWrapper, whose ingredients fill the two slots, and drawExtras adds
 * the arrow.
 */
package com.calvaro.recipes;

import com.calvaro.init.SRPCItems;

import javax.annotation.Nonnull;

import mcp.MethodsReturnNonnullByDefault;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IDrawableAnimated;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

@MethodsReturnNonnullByDefault
public class BrewRecipeCategory implements IRecipeCategory<BrewRecipeWrapper> {
    private final IDrawable background;
    private final IDrawable arrow;
    private final IDrawable icon;

    public BrewRecipeCategory(IGuiHelper guiHelper) {
        // Takes a 129×24 strip at y 24 of the shared texture and pads it 20 below and 24 on each
        // side, giving a 177×44 area.
        this.background = guiHelper.drawableBuilder(CalvaRoJEIPlugin.GUI_TEX, 0, 24, 129, 24)
                .addPadding(0, 20, 24, 24)
                .build();
        // The arrow is a 22×16 texture piece revealed from the left over a 200-tick cycle.
        this.arrow = guiHelper.createAnimatedDrawable(guiHelper.createDrawable(CalvaRoJEIPlugin.GUI_TEX, 129, 0, 22, 16), 200, IDrawableAnimated.StartDirection.LEFT, false);
        this.icon = guiHelper.createDrawableIngredient(new ItemStack(SRPCItems.OSMOSIS_ITEM));
    }

    @Override
    public String getUid() {
        return "calvaro.osmosis";
    }

    @Override
    public String getTitle() {
        return I18n.func_135052_a("gui.jei.category.calvaro.osmosis");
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
    public void drawExtras(Minecraft minecraft) {
        IRecipeCategory.super.drawExtras(minecraft);
        // Drawn at x 75, in the gap between the input slot at 55 and the output slot at 103.
        this.arrow.draw(minecraft, 75, 4);
    }

    @Override
    public void setRecipe(IRecipeLayout recipeLayout, @Nonnull BrewRecipeWrapper recipeWrapper, @Nonnull IIngredients ingredients) {
        IGuiItemStackGroup guiItemStacks = recipeLayout.getItemStacks();
        // Slot 0 is the input and slot 1 the output, matching the single input list and single
        // output that the wrapper supplies.
        guiItemStacks.init(0, true, 55, 3);
        guiItemStacks.init(1, false, 103, 3);
        guiItemStacks.set(ingredients);
    }
}
