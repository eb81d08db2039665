/*
 * Defines the JEI category for the reclamation table. It uses the reclamation table block as its
 * icon and a padded strip of the shared GUI texture as its background. setRecipe places a
 * ReclamationInputRecipeWrapper's single input into one slot near the middle.
 */
package com.calvaro.recipes;

import com.calvaro.init.SRPCBlocks;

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
public class ReclamationRecipeCategory implements IRecipeCategory<ReclamationInputRecipeWrapper>{
    private final IDrawable background;
    private final IDrawable icon;

    public ReclamationRecipeCategory(IGuiHelper guiHelper) {
        // Uses the 129 by 24 region starting 48 pixels down the texture. It adds 24 pixels on each
        // side and 20 below, giving a 177 by 44 area with room for the experience text.
        this.background = guiHelper.drawableBuilder(CalvaRoJEIPlugin.GUI_TEX, 0, 48, 129, 24).addPadding(0, 20, 24, 24).build();
        this.icon = guiHelper.createDrawableIngredient(new ItemStack(SRPCBlocks.RECLAMATION_TABLE));
    }

    @Override
    public String getUid() {
        return "calvaro.reclamation";
    }

    @Override
    public String getTitle() {
        return I18n.func_135052_a("gui.jei.category.calvaro.reclamation");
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
    public void setRecipe(IRecipeLayout recipeLayout, @Nonnull ReclamationInputRecipeWrapper recipeWrapper, @Nonnull IIngredients ingredients) {
        IGuiItemStackGroup guiItemStacks = recipeLayout.getItemStacks();
        // At x = 79 the 18-pixel slot spans 79 to 97, centred near 88, close to the 86 used to
        // centre the experience text.
        guiItemStacks.init(0, true, 79, 3);
        guiItemStacks.set(ingredients);
    }
}
