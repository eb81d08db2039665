/*
 * A slot that asks its inventory's isItemValidForSlot, using the slot's own index, whether a stack
 * may be placed.
 */
package com.calvaro.inventory;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * A slot that takes whatever its inventory accepts for that index.
 */
@ParametersAreNonnullByDefault
public class BasicSlot extends Slot {
    private final IInventory inventory;
    private final int index;

    public BasicSlot(IInventory inventoryIn, int index, int xPosition, int yPosition) {
        super(inventoryIn, index, xPosition, yPosition);
        this.inventory = inventoryIn;
        this.index = index;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        // The base Slot accepts any stack here; this defers to the inventory, using the index
        // stored at construction.
        return inventory.func_94041_b(index, stack);
    }
}
