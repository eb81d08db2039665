/*
 * Builds a shapeless crafting recipe from JSON whose output is an SRPCItems.FACTORY stack bound to
 * the entity named in the "parasite" field. Ingredients are parsed and filtered the same way
 * BookRecipe does it, and the count is checked before the output stack is made.
 */
package com.calvaro.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.calvaro.init.SRPCItems;
import com.calvaro.item.ItemParasiteFactory;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.crafting.IRecipeFactory;
import net.minecraftforge.common.crafting.JsonContext;

public class FactoryRecipe implements IRecipeFactory {
    /**
     * Skips entries that come out as Ingredient.field_193370_a, so they are neither counted nor
     * placed in the recipe's ingredient list.
     */
    private static NonNullList<Ingredient> deserializeIngredients(JsonArray array) {
        NonNullList<Ingredient> result = NonNullList.func_191196_a();
        for(int i = 0; i < array.size(); ++i) {
            Ingredient ingredient = ShapedRecipes.func_193361_a(array.get(i));
            if(ingredient != Ingredient.field_193370_a) {
                result.add(ingredient);
            }
        }
        return result;
    }

    public IRecipe parse(JsonContext context, JsonObject json) {
        String group = JsonUtils.func_151219_a(json, "group", "");
        NonNullList<Ingredient> ingredients = deserializeIngredients(JsonUtils.func_151214_t(json, "ingredients"));
        // An empty list after filtering and a list of more than nine entries are both rejected
        // with JsonParseException.
        if (ingredients.isEmpty()) {
            throw new JsonParseException("No ingredients for shapeless recipe");
        }
        if (ingredients.size() > 9) {
            throw new JsonParseException("Too many ingredients for shapeless recipe");
        }
        String parasite = JsonUtils.func_151200_h(json, "parasite");
        ItemStack stack = SRPCItems.FACTORY.newItemStack();
        // Binding happens on a fresh stack from newItemStack, so each parsed recipe gets its own
        // output.
        ItemParasiteFactory.setBoundEntity(stack, parasite);
        return new ShapelessRecipes(group, stack, ingredients);
    }
}
