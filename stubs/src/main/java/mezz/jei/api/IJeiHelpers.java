// Stand-in for JEI (mezz.jei.api.IJeiHelpers): written from the mod's calls; not the real class.
package mezz.jei.api;

import mezz.jei.api.recipe.IStackHelper;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();

    IStackHelper getStackHelper();
}
