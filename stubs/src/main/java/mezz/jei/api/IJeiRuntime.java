// Stand-in for JEI (mezz.jei.api.IJeiRuntime): written from the mod's calls; not the real class.
package mezz.jei.api;

public interface IJeiRuntime {
    IRecipeRegistry getRecipeRegistry();
}
