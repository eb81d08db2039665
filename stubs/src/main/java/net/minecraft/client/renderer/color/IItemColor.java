// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.color.IItemColor): written from the mod's calls; not the real class.
package net.minecraft.client.renderer.color;

import net.minecraft.item.ItemStack;

public interface IItemColor {
    int func_186726_a(ItemStack stack, int tintIndex);
}
