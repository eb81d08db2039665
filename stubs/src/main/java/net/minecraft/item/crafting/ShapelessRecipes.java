// Stand-in for Minecraft 1.12.2 (net.minecraft.item.crafting.ShapelessRecipes): written from the mod's calls; not the real class.
package net.minecraft.item.crafting;

public class ShapelessRecipes extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
}
