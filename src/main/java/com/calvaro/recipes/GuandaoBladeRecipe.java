/*
 * Swaps a crescent blade for another blade type while keeping its properties. The grid check
 * accepts exactly one ItemCrescentBladeBase stack plus one other stack that CoatingHelper maps to
 * a blade. The result method scans the grid again, builds a new stack of the mapped blade and
 * copies the old stack's properties onto it. getAllCombinations expands the same rule into fixed
 * shapeless recipes, one for each ordered pair of distinct registered blades and each enabled
 * coating. No state is kept between calls, and each method reads the grid afresh.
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

public class GuandaoBladeRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IGuandaoRecipe {

    public GuandaoBladeRecipe() {
        this.setRegistryName("calvaro", "guandao_blade");
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World worldIn) {
        // Both start empty so the first stack of each kind can be recorded; a second stack of
        // either kind rejects the grid.
        ItemStack guandao = ItemStack.field_190927_a;
        ItemStack replacement = ItemStack.field_190927_a;

        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack check = inv.func_70301_a(i);

            if (!check.func_190926_b()) {
                // The instanceof test runs before the ingredient lookup, so a blade stack is
                // always taken as the base, even if CoatingHelper could also map it.
                if (check.func_77973_b() instanceof ItemCrescentBladeBase) {
                    if (!guandao.func_190926_b()) return false;
                    guandao = check;
                } else {
                    // Any non-blade stack must map to a blade through CoatingHelper; a stack that
                    // does not rejects the whole grid rather than being ignored.
                    if (CoatingHelper.getGuandaoFromIngredient(check) == null) return false;
                    if (!replacement.func_190926_b()) return false;
                    replacement = check;
                }
            }
        }

        // Example: one blade plus one blade ingredient, in any two slots, passes; a lone blade, or
        // a blade plus two ingredients, fails.
        return !guandao.func_190926_b() && !replacement.func_190926_b();
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        ItemStack guandao = ItemStack.field_190927_a;
        ItemStack replacement = ItemStack.field_190927_a;

        // Repeats the scan without the per-stack lookup; the lookup is done once afterwards on the
        // single non-blade stack, and a null result yields the empty stack.
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack check = inv.func_70301_a(i);

            if (!check.func_190926_b()) {
                if (check.func_77973_b() instanceof ItemCrescentBladeBase) {
                    if (!guandao.func_190926_b()) return ItemStack.field_190927_a;
                    guandao = check;
                } else {
                    if (!replacement.func_190926_b()) return ItemStack.field_190927_a;
                    replacement = check;
                }
            }
        }

        if (guandao.func_190926_b() || replacement.func_190926_b()) return ItemStack.field_190927_a;
        ItemCrescentBladeBase cres = CoatingHelper.getGuandaoFromIngredient(replacement);
        if (cres != null) {
            // The new stack comes from the target blade, and copyProperties then carries the input
            // blade's data onto it.
            ItemStack after = cres.newItemStack();
            ItemCrescentBladeBase.copyProperties(guandao, after);

            return after;
        } else {
            return ItemStack.field_190927_a;
        }
    }

    @Override
    public boolean func_194133_a(int width, int height) {
        // Only the product of width and height is compared, so a 1x3 or 2x2 grid passes and a 1x2
        // grid does not.
        return width * height >= 3;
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
        // Either guard returns an empty list: no combinations are produced when no blades are
        // registered or no valid coating exists.
        if (SRPCItems.CRESCENT_BLADES.isEmpty()) return new ArrayList<>();
        if (!CoatingHelper.validCoatingsExist()) return new ArrayList<>();
        ArrayList<IRecipe> recipes = new ArrayList<>();

        for (ItemCrescentBladeBase cres : SRPCItems.CRESCENT_BLADES) {
            for (ItemCrescentBladeBase cres2 : SRPCItems.CRESCENT_BLADES) {
                // Skipping the identical pair avoids a blade turning into itself; with N blades
                // and C enabled coatings this gives up to N*(N-1)*C recipes, e.g. 3 blades and 2
                // coatings give 12.
                if (cres == cres2) continue;

                Ingredient blade = cres2.getIngredient();
                // Compared by reference with the shared empty ingredient, so a target blade
                // without a crafting ingredient produces no recipes.
                if (blade == Ingredient.field_193370_a) continue;

                for(ICoating coat : CoatingHelper.coatings.values()) {
                    if (!coat.isEnabled()) continue;

                    NonNullList<Ingredient> ingredients = NonNullList.func_191197_a(2, Ingredient.field_193370_a);
                    // Input and output both get the current coating, so each listed recipe pairs a
                    // coated blade with a target blade wearing the same coating.
                    ItemStack in = cres.newItemStack();
                    CoatingHelper.setCoating(in, coat);
                    ItemStack out = cres2.newItemStack();
                    CoatingHelper.setCoating(out, coat);

                    // Slot 0 holds the coated input blade wrapped by IngredientGuandao and slot 1
                    // holds the target blade's ingredient; a shapeless recipe matches them in any
                    // grid order.
                    ingredients.set(0, IngredientGuandao.fromGuandao(in));
                    ingredients.set(1, blade);
                    recipes.add(new ShapelessRecipes("calvaro:guandao", out, ingredients));
                }
            }
        }

        return recipes;
    }
}
