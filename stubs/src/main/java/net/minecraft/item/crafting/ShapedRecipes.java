// Stand-in for Minecraft 1.12.2 (net.minecraft.item.crafting.ShapedRecipes): written from the mod's calls; not the real class.
package net.minecraft.item.crafting;

public class ShapedRecipes extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
}
