package com.calvaro.recipes;

import com.calvaro.util.guandao.CoatingHelper;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;

/**
 * Matches a guandao of the same item with the same coating as the given one, whatever else its
 * tag holds.
 */
public class IngredientGuandao extends Ingredient {
    private final ItemStack guandao;

    protected IngredientGuandao(ItemStack guandao) {
        super(guandao);
        this.guandao = guandao;
    }

    public static IngredientGuandao fromGuandao(ItemStack guandao) {
        return new IngredientGuandao(guandao);
    }

    @Override
    public boolean apply(@Nullable ItemStack stack) {
        // Stored coating names are compared, so a disabled coating still matches only itself.
        return stack != null && stack.func_77973_b() == guandao.func_77973_b() && CoatingHelper.getFromGuandaoString(stack).equals(CoatingHelper.getFromGuandaoString(guandao));
    }
}
