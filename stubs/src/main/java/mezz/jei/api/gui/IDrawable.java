// Stand-in for JEI (mezz.jei.api.gui.IDrawable): written from the mod's calls; not the real class.
package mezz.jei.api.gui;

import net.minecraft.client.Minecraft;

public interface IDrawable {
    void draw(Minecraft minecraft, int xOffset, int yOffset);
}
