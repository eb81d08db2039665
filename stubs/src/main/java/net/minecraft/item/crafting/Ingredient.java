// Stand-in for Minecraft 1.12.2 (net.minecraft.item.crafting.Ingredient): written from the mod's calls; not the real class.
package net.minecraft.item.crafting;

public class Ingredient implements com.google.common.base.Predicate<net.minecraft.item.ItemStack> {
    public boolean apply(net.minecraft.item.ItemStack stack) {
        return false;
    }
}
