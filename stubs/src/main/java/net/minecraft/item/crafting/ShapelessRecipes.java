// Stand-in for Minecraft 1.12.2 (net.minecraft.item.crafting.ShapelessRecipes): written from the mod's calls; not the real class.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

public class ShapelessRecipes extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
    private final String group;
    private final ItemStack recipeOutput;
    private final NonNullList<Ingredient> recipeItems;

    public ShapelessRecipes(String group, ItemStack output, NonNullList<Ingredient> ingredients) {
        this.group = group;
        this.recipeOutput = output;
        this.recipeItems = ingredients;
    }

    public ItemStack func_77571_b() {
        return recipeOutput;
    }

    public boolean func_77569_a(InventoryCrafting inv, World worldIn) {
        List<ItemStack> inputs = new ArrayList<ItemStack>();
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack stack = inv.func_70301_a(i);
            if (!stack.func_190926_b()) {
                inputs.add(stack);
            }
        }
        return inputs.size() == recipeItems.size() && assign(inputs, 0, new boolean[recipeItems.size()]);
    }

    private boolean assign(List<ItemStack> inputs, int index, boolean[] used) {
        if (index == inputs.size()) {
            return true;
        }
        for (int i = 0; i < recipeItems.size(); i++) {
            if (!used[i] && recipeItems.get(i).apply(inputs.get(index))) {
                used[i] = true;
                if (assign(inputs, index + 1, used)) {
                    return true;
                }
                used[i] = false;
            }
        }
        return false;
    }

    public ItemStack func_77572_b(InventoryCrafting inv) {
        return recipeOutput.func_77946_l();
    }

    public boolean func_194133_a(int width, int height) {
        return width * height >= recipeItems.size();
    }
}
