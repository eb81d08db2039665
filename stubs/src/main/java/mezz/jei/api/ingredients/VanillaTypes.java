// Stand-in for JEI (mezz.jei.api.ingredients.VanillaTypes): written from the mod's calls; not the real class.
package mezz.jei.api.ingredients;

import mezz.jei.api.recipe.IIngredientType;
import net.minecraft.item.ItemStack;

public final class VanillaTypes {
    public static final IIngredientType<ItemStack> ITEM = new IIngredientType<ItemStack>() {
    };

    private VanillaTypes() {
    }
}
