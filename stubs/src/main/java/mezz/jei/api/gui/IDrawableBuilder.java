// Stand-in for JEI (mezz.jei.api.gui.IDrawableBuilder): written from the mod's calls; not the real class.
package mezz.jei.api.gui;

public interface IDrawableBuilder {
    IDrawableBuilder addPadding(int paddingTop, int paddingBottom, int paddingLeft, int paddingRight);

    IDrawableStatic build();
}
