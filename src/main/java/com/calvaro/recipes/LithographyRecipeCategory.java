/*
 * Defines a JEI recipe category for lithography. Its background is a strip of
 * CalvaRoJEIPlugin.GUI_TEX and its icon is the lithograph item. setRecipe places five input slots
 * in a row and one output slot to their right, then fills them from the wrapper's ingredients.
 */
package com.calvaro.recipes;

import com.calvaro.init.SRPCItems;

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
public class LithographyRecipeCategory implements IRecipeCategory<LithographyRecipeWrapper> {

    private final IDrawable background;
    private final IDrawable icon;

    public LithographyRecipeCategory(IGuiHelper guiHelper)
    {
        // Takes the 160x24 region starting at y 72 of the texture and adds 40 pixels of padding
        // below it, giving a 160x64 drawn area.
        background = guiHelper.drawableBuilder(CalvaRoJEIPlugin.GUI_TEX, 0, 72, 160, 24)
                .addPadding(0, 40, 0, 0)
                .build();
        icon = guiHelper.createDrawableIngredient(new ItemStack(SRPCItems.LITHOGRAPH_ITEM));
    }

    @Override
    public String getUid()
    {
        return "calvaro.lithography";
    }

    @Override
    public String getTitle()
    {
        return I18n.func_135052_a("gui.jei.category.calvaro.lithography");
    }

    @Override
    public String getModName()
    {
        return "calvaro";
    }

    @Override
    public IDrawable getBackground()
    {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayout recipeLayout, @Nonnull LithographyRecipeWrapper recipeWrapper, @Nonnull IIngredients ingredients)
    {
        IGuiItemStackGroup guiItemStacks = recipeLayout.getItemStacks();

        // Indices 0 to 4 are inputs spaced 23 pixels apart and index 5 is the output at x 140; the
        // set call then assigns the recipe's ingredients to these initialised slots.
        guiItemStacks.init(0, true, 2, 3);
        guiItemStacks.init(1, true, 25, 3);
        guiItemStacks.init(2, true, 48, 3);
        guiItemStacks.init(3, true, 71, 3);
        guiItemStacks.init(4, true, 94, 3);
        guiItemStacks.init(5, false, 140, 3);
        guiItemStacks.set(ingredients);
    }
}
