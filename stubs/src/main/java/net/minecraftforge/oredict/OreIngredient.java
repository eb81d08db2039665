// Stand-in for Forge 1.12.2 (net.minecraftforge.oredict.OreIngredient): written from the mod's calls; not the real class.
package net.minecraftforge.oredict;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;

public class OreIngredient extends Ingredient {
    private final String ore;

    public OreIngredient(String ore) {
        super();
        this.ore = ore;
    }

    @Override
    public boolean apply(ItemStack input) {
        if (input == null) return false;
        for (ItemStack target : OreDictionary.getOres(ore)) {
            if (OreDictionary.itemMatches(target, input, false)) return true;
        }
        return false;
    }
}
