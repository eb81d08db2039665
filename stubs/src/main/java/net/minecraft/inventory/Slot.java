// Stand-in for Minecraft 1.12.2 (net.minecraft.inventory.Slot): written from the mod's calls; not the real class.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot {
    private final int slotIndex;
    private final IInventory inventory;
    int slotNumber;

    /**
     * The x and y positions are dropped here. In Minecraft they set the slot's xPos and yPos.
     */
    public Slot(IInventory inventory, int index, int xPosition, int yPosition) {
        this.inventory = inventory;
        this.slotIndex = index;
    }

    public ItemStack func_190901_a(EntityPlayer player, ItemStack stack) {
        func_75218_e();
        return stack;
    }

    public boolean func_75214_a(ItemStack stack) {
        return true;
    }

    public ItemStack func_75211_c() {
        return inventory.func_70301_a(slotIndex);
    }

    public boolean func_75216_d() {
        return !func_75211_c().func_190926_b();
    }

    public void func_75215_d(ItemStack stack) {
        inventory.func_70299_a(slotIndex, stack);
        func_75218_e();
    }

    public void func_75218_e() {
        inventory.func_70296_d();
    }

    public int func_75219_a() {
        return inventory.func_70297_j_();
    }

    public String func_178171_c() {
        return null;
    }

    public int func_178170_b(ItemStack stack) {
        return func_75219_a();
    }
}
