package com.calvaro.util;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class OreDictUtil {
    /**
     * True when the stack matches any stack registered under the ore name; wildcard metas match
     * every meta.
     */
    public static boolean doesItemMatch(ItemStack stack, String oreName) {
        for (ItemStack ore : OreDictionary.getOres(oreName)) {
            if (OreDictionary.itemMatches(ore, stack, false))
                return true;
        }
        return false;
    }
}
