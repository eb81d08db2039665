// Stand-in for Minecraft 1.12.2 (net.minecraft.inventory.ContainerWorkbench): written from the mod's calls; not the real class.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class ContainerWorkbench extends Container {
    private final InventoryCrafting craftMatrix = new InventoryCrafting(this, 3, 3);
    private final IInventory craftResult = new InventoryBasic("Result", false, 1);
    private final World world;
    private final BlockPos pos;

    public ContainerWorkbench(InventoryPlayer playerInventory, World worldIn, BlockPos posIn) {
        this.world = worldIn;
        this.pos = posIn;
        func_75146_a(new Slot(craftResult, 0, 124, 35) {
            @Override
            public boolean func_75214_a(ItemStack stack) {
                return false;
            }

            @Override
            public ItemStack func_190901_a(EntityPlayer player, ItemStack stack) {
                for (int i = 0; i < craftMatrix.func_70302_i_(); i++) {
                    craftMatrix.func_70298_a(i, 1);
                }
                return super.func_190901_a(player, stack);
            }
        });
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                func_75146_a(new Slot(craftMatrix, j + i * 3, 30 + j * 18, 17 + i * 18));
            }
        }
        for (int k = 0; k < 3; k++) {
            for (int i1 = 0; i1 < 9; i1++) {
                func_75146_a(new Slot(playerInventory, i1 + k * 9 + 9, 8 + i1 * 18, 84 + k * 18));
            }
        }
        for (int l = 0; l < 9; l++) {
            func_75146_a(new Slot(playerInventory, l, 8 + l * 18, 142));
        }
        func_75130_a(craftMatrix);
    }

    @Override
    public void func_75130_a(IInventory inventory) {
        if (world != null && !world.field_72995_K) {
            ItemStack result = ItemStack.field_190927_a;
            for (IRecipe recipe : ForgeRegistries.RECIPES.getValuesCollection()) {
                if (recipe.func_77569_a(craftMatrix, world)) {
                    result = recipe.func_77572_b(craftMatrix);
                    break;
                }
            }
            craftResult.func_70299_a(0, result);
        }
        super.func_75130_a(inventory);
    }

    @Override
    public void func_75134_a(EntityPlayer player) {
        super.func_75134_a(player);
        if (!world.field_72995_K) {
            for (int i = 0; i < craftMatrix.func_70302_i_(); i++) {
                ItemStack stack = craftMatrix.func_70304_b(i);
                if (!stack.func_190926_b()) {
                    player.func_71019_a(stack, false);
                }
            }
        }
    }

    /**
     * Checks distance only; vanilla also requires the block at pos to still be a crafting table.
     */
    public boolean func_75145_c(EntityPlayer player) {
        return player.func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D) <= 64.0D;
    }
}
