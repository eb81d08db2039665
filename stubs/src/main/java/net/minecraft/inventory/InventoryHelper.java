// Stand-in for Minecraft 1.12.2 (net.minecraft.inventory.InventoryHelper): written from the mod's calls; not the real class.
package net.minecraft.inventory;

import java.util.Random;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class InventoryHelper {
    public static void func_180175_a(World world, BlockPos pos, IInventory inventory) {
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            ItemStack stack = inventory.func_70301_a(i);
            if (!stack.func_190926_b()) {
                func_180173_a(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), stack);
            }
        }
    }

    public static void func_180173_a(World world, double x, double y, double z, ItemStack stack) {
        // Draws from the world's random generator, unlike Minecraft, whose helper keeps its own
        // static Random, so each drop here advances the world's sequence.
        Random rand = world.field_73012_v;
        float fx = rand.nextFloat() * 0.8F + 0.1F;
        float fy = rand.nextFloat() * 0.8F + 0.1F;
        float fz = rand.nextFloat() * 0.8F + 0.1F;
        while (!stack.func_190926_b()) {
            EntityItem item = new EntityItem(world, x + fx, y + fy, z + fz, stack.func_77979_a(rand.nextInt(21) + 10));
            item.field_70159_w = rand.nextGaussian() * 0.05D;
            item.field_70181_x = rand.nextGaussian() * 0.05D + 0.2D;
            item.field_70179_y = rand.nextGaussian() * 0.05D;
            world.func_72838_d(item);
        }
    }
}
