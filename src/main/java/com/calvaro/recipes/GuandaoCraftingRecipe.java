/*
 * Crafts a coated crescent blade from a fixed 3x3 pattern read by slot index. Slot 6 must hold the
 * mirewood pole, slot 4 the blood lotus and slot 2 a stack CoatingHelper maps to a blade. Slots 5,
 * 7 and 8 must hold stacks of one coating, and slots 0, 1 and 3 must stay empty. The result method
 * takes the blade from slot 2 and the coating from slot 5, builds a fresh blade stack and writes
 * the coating onto it. getAllCombinations builds matching ShapedRecipes for each blade and each
 * enabled coating that has an ingredient.
 */
package com.calvaro.recipes;

import com.calvaro.init.SRPCItems;
import com.calvaro.item.ItemCrescentBladeBase;
import com.calvaro.util.guandao.CoatingHelper;
import com.calvaro.util.guandao.ICoating;

import java.util.ArrayList;
import java.util.Collection;

import javax.annotation.Nonnull;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class GuandaoCraftingRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IGuandaoRecipe {

    public GuandaoCraftingRecipe() {
        this.setRegistryName("calvaro", "guandao_crafting");
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, @Nonnull World worldIn) {
        // Slots are addressed by fixed indices 0 to 8, so any inventory with fewer than nine slots
        // is rejected; in a 3x3 grid filled row by row this puts the pole bottom-left, the lotus
        // in the centre and the blade top-right.
        if (inv.func_70302_i_() < 9) return false;

        //check the blood lotus and pole
        ItemStack pole = inv.func_70301_a(6);
        // The pole and the lotus are checked by item identity only, so their count and data are
        // ignored.
        if (pole.func_77973_b() != SRPCItems.MIREWOOD_POLE) return false;
        if (!inv.func_70301_a(0).func_190926_b() || !inv.func_70301_a(1).func_190926_b()) return false;
        if (inv.func_70301_a(4).func_77973_b() != SRPCItems.BLOOD_LOTUS_ITEM) return false;

        //check the guandao
        ItemStack check = inv.func_70301_a(2);
        if (check.func_190926_b()) return false;
        // Slot 2 must map to a blade, and this stack also decides which blade the output becomes.
        if (CoatingHelper.getGuandaoFromIngredient(check) == null) return false;

        //check the coating
        check = inv.func_70301_a(5);
        if (check.func_190926_b()) return false;
        String coat = CoatingHelper.getCoatingFromIngredient(check);
        if (coat == null) return false;
        check = inv.func_70301_a(7);
        // Slots 7 and 8 must map to the same coating name as slot 5; coat.equals also fails when a
        // slot maps to null.
        if (check.func_190926_b() || !coat.equals(CoatingHelper.getCoatingFromIngredient(check))) return false;
        check = inv.func_70301_a(8);
        if (check.func_190926_b() || !coat.equals(CoatingHelper.getCoatingFromIngredient(check))) return false;

        //finally, make sure the remaining slot is empty
        return inv.func_70301_a(3).func_190926_b();
    }

    @Nonnull
    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        // Repeats only the blade and coating lookups, so the pole, the lotus, the empty slots and
        // slots 7 and 8 are checked by the grid check alone.
        if (inv.func_70302_i_() < 9) return ItemStack.field_190927_a;
        ItemCrescentBladeBase crescentBlade;

        //check the guandao
        ItemStack check = inv.func_70301_a(2);
        if (check.func_190926_b()) return ItemStack.field_190927_a;
        crescentBlade = CoatingHelper.getGuandaoFromIngredient(check);
        if (crescentBlade == null) return ItemStack.field_190927_a;

        //check the coating
        check = inv.func_70301_a(5);
        if (check.func_190926_b()) return ItemStack.field_190927_a;
        String coat = CoatingHelper.getCoatingFromIngredient(check);
        if (coat == null) return ItemStack.field_190927_a;


        //get the output
        ItemStack out = crescentBlade.newItemStack();
        CoatingHelper.setCoating(out, coat);
        return out;
    }

    @Override
    public boolean func_194133_a(int width, int height) {
        // Only the cell count is compared, so any grid of three or more cells is reported as
        // fitting, while the grid check itself needs nine slots.
        return width * height >= 3;
    }

    @Nonnull
    @Override
    public ItemStack func_77571_b() {
        return ItemStack.field_190927_a;
    }

    @Override
    public boolean func_192399_d() {
        return (true);
    }

    @Override
    public Collection<IRecipe> getAllCombinations() {
        if (SRPCItems.CRESCENT_BLADES.isEmpty()) return new ArrayList<>();
        // Unlike the other blade recipes, this guard tests CoatingHelper.CHOSEN for null rather
        // than calling validCoatingsExist.
        if (CoatingHelper.CHOSEN == null) return new ArrayList<>();
        ArrayList<IRecipe> recipes = new ArrayList<>();

        for (ItemCrescentBladeBase cres : SRPCItems.CRESCENT_BLADES) {
            Ingredient blade = cres.getIngredient();
            if (blade == Ingredient.field_193370_a) continue;

            for(ICoating coat : CoatingHelper.coatings.values()) {
                if (!coat.isEnabled()) continue;
                Ingredient coatstack = coat.getCraftingIngredient();
                if (coatstack == Ingredient.field_193370_a) continue;

                // The indices match the slots the grid check inspects; unset slots keep the empty
                // ingredient, so the 3x3 shaped recipe requires them to be empty.
                NonNullList<Ingredient> ingredients = NonNullList.func_191197_a(9, Ingredient.field_193370_a);
                ingredients.set(6, Ingredient.func_193367_a(SRPCItems.MIREWOOD_POLE));
                ingredients.set(4, Ingredient.func_193367_a(SRPCItems.BLOOD_LOTUS_ITEM));
                ingredients.set(2, blade);
                ingredients.set(5, coatstack);
                ingredients.set(7, coatstack);
                ingredients.set(8, coatstack);

                ItemStack out = cres.newItemStack();
                // The coating is set by name here, whereas the other recipes pass the ICoating
                // itself.
                CoatingHelper.setCoating(out, coat.getName());
                recipes.add(new ShapedRecipes("calvaro:guandao", 3, 3, ingredients, out));
            }
        }

        return recipes;
    }
}
