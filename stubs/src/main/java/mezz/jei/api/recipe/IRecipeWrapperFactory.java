// Stand-in for JEI (mezz.jei.api.recipe.IRecipeWrapperFactory): written from the mod's calls; not the real class.
package mezz.jei.api.recipe;

public interface IRecipeWrapperFactory<T> {
    IRecipeWrapper getRecipeWrapper(T recipe);
}
