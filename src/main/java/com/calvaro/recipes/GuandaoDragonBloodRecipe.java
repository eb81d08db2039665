/*
 * Upgrades a dragonbone crescent blade with dragon blood. The grid check works only when
 * CoatingHelper.ICEANDFIRE is set, and it accepts one blade for which
 * CoatingHelper.isNotDragonbone is false plus one other stack matching the iced or lightning
 * coating's blood ingredient. The result method copies the blade and writes the iced coating if
 * the extra stack is ice blood, or else the lightning coating if it is lightning blood. isIceBlood
 * and isLightningBlood serve both methods and also require their coating to be enabled.
 * getAllCombinations lists a two-ingredient shapeless recipe per blade for each enabled blood
 * coating.
 */
package com.calvaro.recipes;

import com.calvaro.init.SRPCItems;
import com.calvaro.item.ItemCrescentBladeBase;
import com.calvaro.util.guandao.CoatingHelper;

import java.util.ArrayList;
import java.util.Collection;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class GuandaoDragonBloodRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IGuandaoRecipe {

    public GuandaoDragonBloodRecipe() {
        this.setRegistryName("calvaro", "guandao_coating_dragonblood");
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World worldIn) {
        // Two stacks are needed; the next guard also turns the recipe off entirely unless
        // CoatingHelper.ICEANDFIRE is true.
        if (inv.func_70302_i_() < 2) return false;
        if (!CoatingHelper.ICEANDFIRE) return false;
        ItemStack guandao = ItemStack.field_190927_a;
        ItemStack replacement = ItemStack.field_190927_a;

        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack check = inv.func_70301_a(i);

            if (!check.func_190926_b()) {
                // The registry name is fetched for every non-empty stack, but it is tested for
                // null only on the non-blade branch, where a null name rejects the grid.
                ResourceLocation locale = check.func_77973_b().getRegistryName();
                if (check.func_77973_b() instanceof ItemCrescentBladeBase) {
                    // A second blade, or a blade for which isNotDragonbone returns true, rejects
                    // the grid, so only blades passing that test can take blood.
                    if (!guandao.func_190926_b() || CoatingHelper.isNotDragonbone(check)) return false;
                    guandao = check;
                } else {
                    if (locale == null) return false;
                    // The blood test runs before the duplicate test, and a failure of either
                    // rejects the grid.
                    if (!isIceBlood(check) && !isLightningBlood(check)) return false;
                    if (!replacement.func_190926_b()) return false;
                    replacement = check;
                }
            }
        }

        return !guandao.func_190926_b() && !replacement.func_190926_b();
    }

    private static boolean isIceBlood(ItemStack check) {
        // The enabled check comes first and && short-circuits, so the ingredient of a disabled
        // coating is never applied.
        return CoatingHelper.ICED_DRAGONBONE_COATING.isEnabled() && CoatingHelper.ICED_DRAGONBONE_COATING.getBloodIngredient().apply(check);
    }

    private static boolean isLightningBlood(ItemStack check) {
        // Follows the same pattern as isIceBlood; if a stack matches both ingredients, the result
        // method picks ice because it tests ice first.
        return CoatingHelper.LIGHTNING_DRAGONBONE_COATING.isEnabled() && CoatingHelper.LIGHTNING_DRAGONBONE_COATING.getBloodIngredient().apply(check);
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        ItemStack guandao = ItemStack.field_190927_a;
        ItemStack replacement = ItemStack.field_190927_a;
        String coat;

        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack check = inv.func_70301_a(i);

            if (!check.func_190926_b()) {
                if (check.func_77973_b() instanceof ItemCrescentBladeBase) {
                    // Repeats the single-blade and dragonbone checks but not the ICEANDFIRE flag;
                    // the blood tests run after the scan.
                    if (!guandao.func_190926_b() || CoatingHelper.isNotDragonbone(check)) return ItemStack.field_190927_a;
                    guandao = check;
                } else {
                    if (!replacement.func_190926_b()) return ItemStack.field_190927_a;
                    replacement = check;
                }
            }
        }

        // Ice blood is tried first; if the extra stack matches neither blood, both branches are
        // skipped and the empty stack is returned.
        if (isIceBlood(replacement)) {
            coat = CoatingHelper.ICED_DRAGONBONE_COATING.getName();

            // The blade is copied so that its other data stays and only the coating is rewritten.
            ItemStack after = guandao.func_77946_l();
            CoatingHelper.setCoating(after, coat);

            return after;
        } else if (isLightningBlood(replacement)) {
            coat = CoatingHelper.LIGHTNING_DRAGONBONE_COATING.getName();

            ItemStack after = guandao.func_77946_l();
            CoatingHelper.setCoating(after, coat);

            return after;
        }

        return ItemStack.field_190927_a;
    }

    @Override
    public boolean func_194133_a(int width, int height) {
        // Only the cell count is compared, so any grid of two or more cells fits.
        return width * height >= 2;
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
        // Recipes are listed only when the base dragonbone coating is enabled, because every input
        // blade below wears that coating.
        if (!CoatingHelper.DRAGONBONE_COATING.isEnabled()) return new ArrayList<>();
        ArrayList<IRecipe> recipes = new ArrayList<>();

        for (ItemCrescentBladeBase cres : SRPCItems.CRESCENT_BLADES) {
            // One dragonbone-coated input stack per blade is shared by both the iced and the
            // lightning recipes.
            ItemStack in = cres.newItemStack();
            CoatingHelper.setCoating(in, CoatingHelper.DRAGONBONE_COATING);

            if (CoatingHelper.ICED_DRAGONBONE_COATING.isEnabled()) {
                Ingredient ingred = CoatingHelper.ICED_DRAGONBONE_COATING.getBloodIngredient();
                // A blood coating whose ingredient is the shared empty ingredient is skipped, so
                // each blade yields zero, one or two recipes.
                if (ingred != Ingredient.field_193370_a) {
                    ItemStack out = cres.newItemStack();
                    CoatingHelper.setCoating(out, CoatingHelper.ICED_DRAGONBONE_COATING);

                    NonNullList<Ingredient> ingredients = NonNullList.func_191197_a(2, Ingredient.field_193370_a);

                    ingredients.set(0, IngredientGuandao.fromGuandao(in));
                    ingredients.set(1, ingred);

                    recipes.add(new ShapelessRecipes("calvaro:guandao", out, ingredients));
                }
            }

            if (CoatingHelper.LIGHTNING_DRAGONBONE_COATING.isEnabled()) {
                Ingredient ingred = CoatingHelper.LIGHTNING_DRAGONBONE_COATING.getBloodIngredient();
                if (ingred != Ingredient.field_193370_a) {
                    ItemStack out = cres.newItemStack();
                    CoatingHelper.setCoating(out, CoatingHelper.LIGHTNING_DRAGONBONE_COATING);

                    NonNullList<Ingredient> ingredients = NonNullList.func_191197_a(2, Ingredient.field_193370_a);

                    ingredients.set(0, IngredientGuandao.fromGuandao(in));
                    ingredients.set(1, ingred);

                    recipes.add(new ShapelessRecipes("calvaro:guandao", out, ingredients));
                }
            }
        }

        return recipes;
    }
}
