/*
 * Expands a MetaItem into the stacks a recipe view lists: the subtypes from
 * CalvaRoJEIPlugin.temphelper when it is set, otherwise a single stack.
 */
package com.calvaro.recipes;

import com.google.common.collect.Lists;
import com.calvaro.util.MetaItem;

import java.util.List;

import net.minecraft.item.ItemStack;

public class BaseRecipe {

    public List<ItemStack> getInputs(MetaItem in) {
        if(CalvaRoJEIPlugin.temphelper != null) {
            return CalvaRoJEIPlugin.temphelper.getSubtypes(in.itemStack(1, true));
        }
        return Lists.newArrayList(in.itemStack(1));
    }
}
