/*
 * Adds to IRecipe a method that returns the concrete recipes for each variant.
 */
package com.calvaro.recipes;

import java.util.Collection;

import net.minecraft.item.crafting.IRecipe;

public interface IGuandaoRecipe extends IRecipe {
    public Collection<IRecipe> getAllCombinations();
}
