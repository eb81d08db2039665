// Stand-in for Minecraft 1.12.2 (net.minecraft.inventory.IContainerListener): written from the mod's calls; not the real class.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IContainerListener {
    void func_71111_a(Container container, int slotIndex, ItemStack stack);

    void func_71112_a(Container container, int varToUpdate, int newValue);
}
