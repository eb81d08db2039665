// Stand-in for Minecraft 1.12.2 (net.minecraft.inventory.ContainerChest): written from the mod's calls; not the real class.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;

/**
 * There is no shift-click override here, so the base transfer moves nothing; vanilla
 * ContainerChest moves stacks between chest and player slots.
 */
public class ContainerChest extends Container {
    private final IInventory lowerChestInventory;

    public ContainerChest(IInventory playerInventory, IInventory chestInventory, EntityPlayer player) {
        this.lowerChestInventory = chestInventory;
        int rows = chestInventory.func_70302_i_() / 9;
        chestInventory.func_174889_b(player);
        for (int j = 0; j < rows; j++) {
            for (int k = 0; k < 9; k++) {
                func_75146_a(new Slot(chestInventory, k + j * 9, 8 + k * 18, 18 + j * 18));
            }
        }
        int offset = (rows - 4) * 18;
        for (int j = 0; j < 3; j++) {
            for (int k = 0; k < 9; k++) {
                func_75146_a(new Slot(playerInventory, k + j * 9 + 9, 8 + k * 18, 103 + j * 18 + offset));
            }
        }
        for (int k = 0; k < 9; k++) {
            func_75146_a(new Slot(playerInventory, k, 8 + k * 18, 161 + offset));
        }
    }

    public boolean func_75145_c(EntityPlayer player) {
        return lowerChestInventory.func_70300_a(player);
    }

    @Override
    public void func_75134_a(EntityPlayer player) {
        super.func_75134_a(player);
        lowerChestInventory.func_174886_c(player);
    }

    public IInventory func_85151_d() {
        return lowerChestInventory;
    }
}
