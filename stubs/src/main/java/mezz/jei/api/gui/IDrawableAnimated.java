// Stand-in for JEI (mezz.jei.api.gui.IDrawableAnimated): written from the mod's calls; not the real class.
package mezz.jei.api.gui;

public interface IDrawableAnimated extends IDrawable {
    enum StartDirection {
        TOP, BOTTOM, LEFT, RIGHT
    }
}
