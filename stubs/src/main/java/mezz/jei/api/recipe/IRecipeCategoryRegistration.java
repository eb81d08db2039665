// Stand-in for JEI (mezz.jei.api.recipe.IRecipeCategoryRegistration): written from the mod's calls; not the real class.
package mezz.jei.api.recipe;

import mezz.jei.api.IJeiHelpers;

public interface IRecipeCategoryRegistration {
    IJeiHelpers getJeiHelpers();

    void addRecipeCategories(IRecipeCategory<?>... recipeCategories);
}
