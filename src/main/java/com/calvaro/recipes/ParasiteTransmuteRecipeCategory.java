/*
 * Defines the JEI category for parasite transmutation. Its background is a strip cut from the
 * shared GUI texture and its icon is a parasite item. The layout has one input slot on the left
 * and one output slot on the right. setRecipe lays the ingredients reported by a
 * ParasiteTransmuteRecipeWrapper into those two slots.
 */
package com.calvaro.recipes;

import com.dhanantry.scapeandrunparasites.init.SRPItems;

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
public class ParasiteTransmuteRecipeCategory implements IRecipeCategory<ParasiteTransmuteRecipeWrapper>{
    private final IDrawable background;
    private final IDrawable icon;

    public ParasiteTransmuteRecipeCategory(IGuiHelper guiHelper) {
        // Takes a 129 by 24 region from the texture origin and pads 20 pixels below it. That
        // padding leaves room for the wrapper's entity and name text drawn at the bottom.
        this.background = guiHelper.drawableBuilder(CalvaRoJEIPlugin.GUI_TEX, 0, 0, 129, 24).addPadding(0, 20, 0, 0).build();
        this.icon = guiHelper.createDrawableIngredient(new ItemStack(SRPItems.itembase));
    }

    @Override
    public String getUid() {
        return "calvaro.parasite_transmute";
    }

    @Override
    public String getTitle() {
        return I18n.func_135052_a("gui.jei.category.calvaro.parasite_transmute");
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
    public void setRecipe(IRecipeLayout recipeLayout, @Nonnull ParasiteTransmuteRecipeWrapper recipeWrapper, @Nonnull IIngredients ingredients) {
        IGuiItemStackGroup guiItemStacks = recipeLayout.getItemStacks();
        // Slot 0 is the input at (2, 3) and slot 1 is the output at (109, 3), the two ends of the
        // 129-wide strip.
        guiItemStacks.init(0, true, 2, 3);
        guiItemStacks.init(1, false, 109, 3);
        guiItemStacks.set(ingredients);
    }
}
