// Stand-in for Minecraft 1.12.2 (net.minecraft.potion.PotionHelper): written from the mod's calls; not the real class.
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;

public class PotionHelper {
    private static final List<Object[]> POTION_TYPE_CONVERSIONS = new ArrayList<Object[]>();

    /** Registers a brewing mix: input potion type + reagent item gives the output type. */
    public static void func_193357_a(PotionType input, Item reagent, PotionType output) {
        POTION_TYPE_CONVERSIONS.add(new Object[] {input, reagent, output});
    }
}
