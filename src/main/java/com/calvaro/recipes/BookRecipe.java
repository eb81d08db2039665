/*
 * Builds a shapeless crafting recipe from JSON whose output is a book item carrying the recipe's
 * "book" string in its NBT. parse reads the group, the ingredient array and the book id, checks
 * the ingredient count, then picks the output item and tags it.
 */
package com.calvaro.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.crafting.IRecipeFactory;
import net.minecraftforge.common.crafting.JsonContext;

public class BookRecipe implements IRecipeFactory {
    /**
     * Drops every entry that deserializes to Ingredient.field_193370_a, so the size checks in
     * parse count only the rest; an array holding nothing else fails as having no ingredients.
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
        if (ingredients.isEmpty()) {
            throw new JsonParseException("No ingredients for shapeless recipe");
        }
        // Accepts one to nine ingredients, the slots of a 3×3 grid; ten or more entries throw.
        if (ingredients.size() > 9) {
            throw new JsonParseException("Too many ingredients for shapeless recipe");
        }
        String book = JsonUtils.func_151200_h(json, "book");
        // Falls back to Items.field_151122_aG when the patchouli:guide_book lookup yields null, so
        // the recipe still has an output item.
        Item item = Item.func_111206_d("patchouli:guide_book");
        if (item == null) {
            item = Items.field_151122_aG;
        }
        ItemStack stack = new ItemStack(item);
        // Reuses any tag already on the fresh stack before adding the book key, then stores the
        // tag back on the stack.
        NBTTagCompound tag = stack.func_77978_p() != null ? stack.func_77978_p() : new NBTTagCompound();
        tag.func_74778_a("patchouli:book", book);
        stack.func_77982_d(tag);
        return new ShapelessRecipes(group, stack, ingredients);
    }
}
