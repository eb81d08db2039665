/*
 * Shows a reclamation input in JEI as one slot cycling through the recipe's input stacks, with no
 * output. The experience amount appears as centred grey text along the bottom. Each wrapper adds
 * itself to CalvaRoJEIPlugin.reclamationWrappers when built.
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

public class ReclamationInputRecipeWrapper implements IRecipeWrapper {
    public List<List<ItemStack>> inputs;
    int xp;

    public ReclamationInputRecipeWrapper(ReclamationInput trade) {
        this.inputs = Collections.singletonList(trade.getInputs(trade.in));
        this.xp = trade.xp;
        CalvaRoJEIPlugin.reclamationWrappers.add(this);
    }
    @Override
    public void getIngredients(IIngredients ingredients) {
        // Only inputs are set, matching the category's single input slot.
        ingredients.setInputLists(VanillaTypes.ITEM, inputs);
    }

    @Override
    public void drawInfo(@Nonnull Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
        String experienceString = I18n.func_135052_a("gui.jei.category.calvaro.reclamation.xp", xp);
        FontRenderer fontRenderer = minecraft.field_71466_p;
        int stringWidth = fontRenderer.func_78256_a(experienceString);

        // For a width of 177 the centre is (int)(177 * 0.49) = 86, so a 30-pixel string starts at
        // 71.
        fontRenderer.func_78276_b(experienceString, (int) (recipeWidth * 0.49) - stringWidth / 2,
                recipeHeight - fontRenderer.field_78288_b, Color.gray.getRGB());
    }
}
