// Stand-in for JEI (mezz.jei.api.gui.IGuiItemStackGroup): written from the mod's calls; not the real class.
package mezz.jei.api.gui;

import mezz.jei.api.ingredients.IIngredients;
import net.minecraft.item.ItemStack;

public interface IGuiItemStackGroup {
    void init(int slotIndex, boolean input, int xPosition, int yPosition);

    void set(IIngredients ingredients);

    void set(int slotIndex, ItemStack ingredient);
}
