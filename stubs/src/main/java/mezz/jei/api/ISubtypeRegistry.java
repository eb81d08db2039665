// Stand-in for JEI (mezz.jei.api.ISubtypeRegistry): written from the mod's calls; not the real class.
package mezz.jei.api;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public interface ISubtypeRegistry {
    void useNbtForSubtypes(Item... items);

    void registerSubtypeInterpreter(Item item, ISubtypeInterpreter interpreter);

    interface ISubtypeInterpreter {
        String apply(ItemStack itemStack);
    }
}
