// Stand-in for JEI (mezz.jei.api.IModPlugin): written from the mod's calls; not the real class.
package mezz.jei.api;

import mezz.jei.api.recipe.IRecipeCategoryRegistration;

public interface IModPlugin {
    default void registerItemSubtypes(ISubtypeRegistry subtypeRegistry) {
    }

    default void registerCategories(IRecipeCategoryRegistration registry) {
    }

    default void register(IModRegistry registry) {
    }

    default void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
    }
}
