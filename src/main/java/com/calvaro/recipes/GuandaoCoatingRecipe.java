/*
 * Recoats a crescent blade. The grid check accepts one ItemCrescentBladeBase stack plus exactly
 * three other stacks that all map to the same coating name. The result method copies the blade
 * stack and writes that coating onto the copy. getAllCombinations lists one shapeless recipe for
 * each registered blade and each ordered pair of different enabled coatings, using the new
 * coating's ingredient three times. Each method scans the grid on its own, and nothing is stored
 * between calls.
 */
package com.calvaro.recipes;

import com.calvaro.init.SRPCItems;
import com.calvaro.item.ItemCrescentBladeBase;
import com.calvaro.util.guandao.CoatingHelper;
import com.calvaro.util.guandao.ICoating;

import java.util.ArrayList;
import java.util.Collection;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class GuandaoCoatingRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IGuandaoRecipe {

    public GuandaoCoatingRecipe() {
        this.setRegistryName("calvaro", "guandao_coating");
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World worldIn) {
        // Four stacks are needed, so grids with fewer than four slots are rejected before
        // scanning.
        if (inv.func_70302_i_() < 4) return false;
        ItemStack guandao = ItemStack.field_190927_a;
        // coat holds the first coating name seen; every later non-blade stack must map to an equal
        // name, so mixed coatings fail.
        String coat = null;
        ArrayList<ItemStack> replacement = new ArrayList<>();

        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack check = inv.func_70301_a(i);

            if (!check.func_190926_b()) {
                if (check.func_77973_b() instanceof ItemCrescentBladeBase) {
                    if (!guandao.func_190926_b()) return false;
                    guandao = check;
                } else {
                    String coat2 = CoatingHelper.getCoatingFromIngredient(check);
                    if (coat2 == null) return false;
                    if (coat == null) coat = coat2;
                    else if (!coat2.equals(coat)) return false;
                    replacement.add(check);
                }
            }
        }

        // Example: a blade plus three stacks of one coating passes; a blade plus two or four such
        // stacks fails, as does a grid without a blade.
        return !guandao.func_190926_b() && replacement.size() == 3;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        ItemStack guandao = ItemStack.field_190927_a;
        ArrayList<ItemStack> replacement = new ArrayList<>();

        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack check = inv.func_70301_a(i);

            if (!check.func_190926_b()) {
                if (check.func_77973_b() instanceof ItemCrescentBladeBase) {
                    if (!guandao.func_190926_b()) return ItemStack.field_190927_a;
                    guandao = check;
                } else {
                    // Non-blade stacks are collected without checking their coating; only the
                    // first is looked up below, so agreement among all three is left to the grid
                    // check.
                    replacement.add(check);
                }
            }
        }

        if (guandao.func_190926_b() || replacement.size() != 3) return ItemStack.field_190927_a;
        String coat = CoatingHelper.getCoatingFromIngredient(replacement.get(0));
        if (coat != null) {
            // The output starts as a copy of the input blade, and only then is the new coating
            // written onto it.
            ItemStack after = guandao.func_77946_l();
            CoatingHelper.setCoating(after, coat);

            return after;
        } else {
            return ItemStack.field_190927_a;
        }
    }

    @Override
    public boolean func_194133_a(int width, int height) {
        // Only the cell count is compared, so a 2x2 or 1x4 grid fits and a 1x3 grid does not.
        return width * height >= 4;
    }

    @Override
    public ItemStack func_77571_b() {
        return ItemStack.field_190927_a;
    }

    @Override
    public boolean func_192399_d() {
        return true;
    }

    @Override
    public Collection<IRecipe> getAllCombinations() {
        if (SRPCItems.CRESCENT_BLADES.isEmpty()) return new ArrayList<>();
        if (!CoatingHelper.validCoatingsExist()) return new ArrayList<>();
        ArrayList<IRecipe> recipes = new ArrayList<>();

        for (ItemCrescentBladeBase cres : SRPCItems.CRESCENT_BLADES) {
            for(ICoating coat : CoatingHelper.coatings.values()) {
                for (ICoating coat2 : CoatingHelper.coatings.values()) {
                    // Pairs where either coating is disabled, or where the coating would not
                    // change, are skipped; with C enabled coatings each blade gives up to C*(C-1)
                    // recipes, e.g. 3 coatings give 6.
                    if (!coat.isEnabled() || !coat2.isEnabled() || coat == coat2) continue;
                    Ingredient coatIngred = coat2.getCraftingIngredient();
                    // A coating without a crafting ingredient cannot be a target, so it is
                    // skipped.
                    if (coatIngred == Ingredient.field_193370_a) continue;

                    NonNullList<Ingredient> ingredients = NonNullList.func_191197_a(4, Ingredient.field_193370_a);
                    ItemStack in = cres.newItemStack();
                    CoatingHelper.setCoating(in, coat);
                    ItemStack out = cres.newItemStack();
                    CoatingHelper.setCoating(out, coat2);

                    // Slot 0 is the blade wearing the old coating, and slots 1 to 3 repeat the new
                    // coating's ingredient, matching the three stacks the grid check requires.
                    ingredients.set(0, IngredientGuandao.fromGuandao(in));
                    ingredients.set(1, coatIngred);
                    ingredients.set(2, coatIngred);
                    ingredients.set(3, coatIngred);
                    recipes.add(new ShapelessRecipes("calvaro:guandao", out, ingredients));
                }
            }
        }

        return recipes;
    }
}
