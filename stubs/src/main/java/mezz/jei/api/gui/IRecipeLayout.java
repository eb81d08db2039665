// Stand-in for JEI (mezz.jei.api.gui.IRecipeLayout): written from the mod's calls; not the real class.
package mezz.jei.api.gui;

public interface IRecipeLayout {
    IGuiItemStackGroup getItemStacks();
}
