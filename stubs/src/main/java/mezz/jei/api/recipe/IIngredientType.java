// Stand-in for JEI (mezz.jei.api.recipe.IIngredientType): written from the mod's calls; not the real class.
package mezz.jei.api.recipe;

public interface IIngredientType<T> {
}
