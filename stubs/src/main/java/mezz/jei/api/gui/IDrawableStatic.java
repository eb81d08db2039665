// Stand-in for JEI (mezz.jei.api.gui.IDrawableStatic): written from the mod's calls; not the real class.
package mezz.jei.api.gui;

public interface IDrawableStatic extends IDrawable {
}
