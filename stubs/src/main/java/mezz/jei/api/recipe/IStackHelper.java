// Stand-in for JEI (mezz.jei.api.recipe.IStackHelper): written from the mod's calls; not the real class.
package mezz.jei.api.recipe;

import java.util.List;
import net.minecraft.item.ItemStack;

public interface IStackHelper {
    List<ItemStack> getSubtypes(ItemStack stack);
}
