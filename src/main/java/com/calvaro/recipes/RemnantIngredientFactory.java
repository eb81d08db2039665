/*
 * Lets JSON recipes require a remnant tied to a given entity. parse reads the "entity" string and
 * builds a remnant stack carrying that id. It returns an ingredient that accepts a stack only when
 * the base Ingredient matches it and the stack's stored entity equals that string.
 */
package com.calvaro.recipes;

import com.google.gson.JsonObject;
import com.calvaro.init.SRPCItems;
import com.calvaro.item.ItemRemnant;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.JsonUtils;
import net.minecraftforge.common.crafting.IIngredientFactory;
import net.minecraftforge.common.crafting.JsonContext;

public class RemnantIngredientFactory implements IIngredientFactory {
    @Nonnull
    @Override
    public Ingredient parse(JsonContext jsonContext, JsonObject jsonObject) {
        // JsonUtils throws if "entity" is missing or not a string, so a bad recipe file fails
        // here.
        String entity = JsonUtils.func_151200_h(jsonObject, "entity");
        ItemStack stack = new ItemStack(SRPCItems.REMNANT);
        ItemRemnant.setEntity(stack, entity);
        return new RemnantIngredient(stack, entity);
    }

    public static class RemnantIngredient extends Ingredient {
        String entity;
        public RemnantIngredient(ItemStack stack, String entity) {
            super(stack);
            this.entity = entity;
        }

        @Override
        public boolean apply(@Nullable ItemStack stackIn) {
            if (stackIn == null) return false;
            // The null check comes first so neither the base match nor the entity lookup sees a
            // null stack.
            return super.apply(stackIn) &&  entity.equals(ItemRemnant.getEntity(stackIn));
        }
    }
}
