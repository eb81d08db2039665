/*
 * Supplies JEI with one cycling input slot, one output stack and an entity preview for a parasite
 * transmutation. The constructor that takes a ParasiteTransmute also adds the wrapper to
 * CalvaRoJEIPlugin.transmuteWrappers; the list-based constructors do not. drawInfo builds the
 * preview entity from the client world when needed, renders it between the slots, and prints a
 * translated line naming it along the bottom.
 */
package com.calvaro.recipes;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.calvaro.client.gui.ScaledGuiEntityRenderer;

import java.awt.Color;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import javax.annotation.Nonnull;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ParasiteTransmuteRecipeWrapper implements IRecipeWrapper {
    public List<List<ItemStack>> inputs;
    public ItemStack output;
    public Function<World, ? extends EntityParasiteBase> display;
    /**
     * The renderer starts with no entity, which makes the first drawInfo call build one through
     * display.
     */
    public ScaledGuiEntityRenderer renderer = new ScaledGuiEntityRenderer(null, 15);

    public ParasiteTransmuteRecipeWrapper(List<ItemStack> inputs, ItemStack output) {
        // The default display function returns null, so no entity is built.
        this(inputs, output, world -> null);
    }
    public ParasiteTransmuteRecipeWrapper(List<ItemStack> inputs, ItemStack output, @Nonnull Function<World, ? extends EntityParasiteBase> display) {
        // Wraps the whole list as a single slot whose stacks JEI cycles through.
        this.inputs = Collections.singletonList(inputs);
        this.output = output;
        this.display = display;
    }
    public ParasiteTransmuteRecipeWrapper(ParasiteTransmute recipe) {
        this.inputs = Collections.singletonList(recipe.getInputs(recipe.in));
        this.output = recipe.out.itemStack(1);
        this.display = recipe.display;
        CalvaRoJEIPlugin.transmuteWrappers.add(this);

    }
    @Override
    public void getIngredients(IIngredients ingredients) {
        ingredients.setInputLists(VanillaTypes.ITEM, inputs);
        ingredients.setOutput(VanillaTypes.ITEM, output);
    }

    @Override
    public void drawInfo(@Nonnull Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
        // The entity is built only while the renderer holds none, so once one is set it is reused
        // on every later frame.
        if (renderer.entity == null) {
            EntityParasiteBase para = display.apply(minecraft.field_71441_e);
            renderer.setEntity(para);
        }
        // Centres at 48.5% of the width; for a width of 129 that is x = 62, the same x the caption
        // below is centred on.
        renderer.render((int) (recipeWidth * 0.485), recipeHeight / 2, mouseX, mouseY);
        // The caption is drawn only if an entity exists, so a null display draws nothing here.
        if (renderer.entity != null) {
            String experienceString = I18n.func_135052_a("gui.jei.category.calvaro.parasite_transmute.info", renderer.entity.func_70005_c_());
            FontRenderer fontRenderer = minecraft.field_71466_p;
            int stringWidth = fontRenderer.func_78256_a(experienceString);

            // With a width of 129 and a 40-pixel string, the text starts at 62 - 20 = 42 and sits
            // one font height above the bottom edge.
            fontRenderer.func_78276_b(experienceString, (int) (recipeWidth * 0.485) - stringWidth / 2,
                    recipeHeight - fontRenderer.field_78288_b, Color.gray.getRGB());
        }
    }
}
