// Stand-in for Minecraft 1.12.2 (net.minecraft.item.crafting.IRecipe): written from the mod's calls; not the real class.
package net.minecraft.item.crafting;

public interface IRecipe extends net.minecraftforge.registries.IForgeRegistryEntry<IRecipe> {
}
