// Stand-in for JEI (mezz.jei.api.IRecipeRegistry): written from the mod's calls; not the real class.
package mezz.jei.api;

import mezz.jei.api.recipe.IRecipeWrapper;

public interface IRecipeRegistry {
    void addRecipe(IRecipeWrapper recipe, String recipeCategoryUid);

    void hideRecipe(IRecipeWrapper recipe, String recipeCategoryUid);
}
