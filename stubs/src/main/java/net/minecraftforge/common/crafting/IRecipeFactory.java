// Stand-in for Forge 1.12.2 (net.minecraftforge.common.crafting.IRecipeFactory): written from the mod's calls; not the real class.
package net.minecraftforge.common.crafting;

import com.google.gson.JsonObject;
import net.minecraft.item.crafting.IRecipe;

public interface IRecipeFactory {
    IRecipe parse(JsonContext context, JsonObject json);
}
