/*
 * Builds a JEI recipe display with five remnant input slots and a chip fragment output. The
 * constructor calls randomize, which gathers registered living entities that are not parasites and
 * deals them into the five slots as remnant stacks tagged with each entity id. JEI then cycles
 * through each slot's list. getIngredients passes the slot lists and output to JEI, and drawInfo
 * draws two translated warning lines.
 */
package com.calvaro.recipes;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.google.common.collect.Lists;
import com.calvaro.config.ConfigMain;
import com.calvaro.init.SRPCItems;
import com.calvaro.item.ItemRemnant;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class LithographyRecipeWrapper implements IRecipeWrapper {
    /**
     * The count comes from config but is clamped to at least 1, so a config value of 0 or -3 still
     * shows one fragment.
     */
    ItemStack output = new ItemStack(SRPCItems.CHIP_FRAGMENT, Math.max(1, ConfigMain.blocks.lithographCount));

    /**
     * Each of the five slots starts as a plain untagged remnant and keeps it whenever randomize
     * returns early or leaves that slot unfilled.
     */
    public List<List<ItemStack>> inputs = Lists.newArrayList(
            Lists.newArrayList(new ItemStack(SRPCItems.REMNANT)),
            Lists.newArrayList(new ItemStack(SRPCItems.REMNANT)),
            Lists.newArrayList(new ItemStack(SRPCItems.REMNANT)),
            Lists.newArrayList(new ItemStack(SRPCItems.REMNANT)),
            Lists.newArrayList(new ItemStack(SRPCItems.REMNANT)));

    public LithographyRecipeWrapper() {
        randomize();
    }
    @Override
    public void getIngredients(IIngredients ingredients) {
        ingredients.setInputLists(VanillaTypes.ITEM, inputs);
        ingredients.setOutput(VanillaTypes.ITEM, output);
    }

    // two right-aligned warning lines at half scale in the bottom-right corner
    @Override
    public void drawInfo(@Nonnull Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
        String experienceString = I18n.func_135052_a("gui.jei.category.calvaro.lithography.warning1");
        FontRenderer fontRenderer = minecraft.field_71466_p;
        GlStateManager.func_179094_E();
        // The origin moves to the bottom-right corner before scaling, so the negative x and y
        // offsets below count back from that corner in half-size units.
        GlStateManager.func_179109_b(recipeWidth, recipeHeight, 0);
        GlStateManager.func_179139_a(0.5, 0.5, 1.0);
        int stringWidth = fontRenderer.func_78256_a(experienceString);
        // Drawing at minus the string width makes the text end at the corner. The first line sits
        // two font heights up, and the second sits at 2 minus one height, so the lines are one
        // height plus 2 units apart.
        fontRenderer.func_78276_b(experienceString, -stringWidth, -2 * fontRenderer.field_78288_b, Color.gray.getRGB());
        experienceString = I18n.func_135052_a("gui.jei.category.calvaro.lithography.warning2");
        stringWidth = fontRenderer.func_78256_a(experienceString);
        fontRenderer.func_78276_b(experienceString, -stringWidth, 2 - fontRenderer.field_78288_b, Color.gray.getRGB());
        // Popping the matrix undoes the translate and scale so later JEI drawing is not shifted or
        // shrunk.
        GlStateManager.func_179121_F();
    }

    /**
     * Only ids whose class resolves, extends EntityLiving and is not a parasite subclass survive
     * the filter.
     */
    public void randomize() {
        // check all entity ids
        List<ResourceLocation> rands = EntityList.func_180124_b()
                .stream().filter(location -> {
                    Class<? extends Entity> ent = EntityList.getClass(location);
                    return ent != null && EntityLiving.class.isAssignableFrom(ent) && !EntityParasiteBase.class.isAssignableFrom(ent);
                })
                .collect(Collectors.toCollection(ArrayList::new));

        // if there is no entity exit
        if (rands.isEmpty())
            return;

        // split into 5 for the lithograph slots, leftover entities are left out
        int divvy = Math.min(5, rands.size());
        // With 23 entities, divvy is 5 and segment is 4, so the slots take indices 0-3, 4-7 and so
        // on up to 16-19, and the last three are dropped. With 3 entities, divvy is 3 and segment
        // is 1, so slots 3 and 4 keep their default remnant.
        int segment = rands.size() / divvy;

        // if there aren't enough entities then we can exit here
        if (segment == 0)
            return;

        for (int i = 0; i < divvy; i++) {
            // The subList end is exclusive, so the slices never overlap.
            List<ItemStack> remnants = rands.subList(i * segment, (i+1) * segment).stream().map(location -> {
                ItemStack stack = new ItemStack(SRPCItems.REMNANT);
                ItemRemnant.setEntity(stack, location.toString());
                return stack;
            }).collect(Collectors.toCollection(ArrayList::new));

            // Replaces that slot's whole list; indices stay below 5 because divvy is capped at 5.
            inputs.set(i, remnants);
        }
    }
}
