// Stand-in for Forge 1.12.2 (net.minecraftforge.common.crafting.IIngredientFactory): written from the mod's calls; not the real class.
package net.minecraftforge.common.crafting;

import com.google.gson.JsonObject;
import net.minecraft.item.crafting.Ingredient;

public interface IIngredientFactory {
    Ingredient parse(JsonContext context, JsonObject json);
}
