/*
 * Turns a BrewReagent into a JEI recipe: the reagent's input stacks go in, and a fresh brew sac
 * changed by that reagent comes out. The constructor copies the reagent's fields and registers the
 * wrapper in CalvaRoJEIPlugin.brewWrappers. getIngredients builds the output through getOutputBrew
 * on every call, and drawInfo writes text lines that depend on the reagent type.
 */
package com.calvaro.recipes;

import com.calvaro.init.SRPCItems;
import com.calvaro.util.RomanNumeralHelper;
import com.calvaro.util.brewing.BrewEffect;
import com.calvaro.util.brewing.BrewingHelper;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

/**
 * JEI view of one BrewReagent; every instance adds itself to CalvaRoJEIPlugin.brewWrappers, so
 * building one twice adds it twice.
 */
public class BrewRecipeWrapper implements IRecipeWrapper {
    /**
     * One slot's alternatives: a single list holding every stack the reagent's MetaItem expands
     * to.
     */
    public List<List<ItemStack>> inputs;
    public BrewEffect effect;
    public float damage;
    public int intens;
    List<BrewEffect> incompatibilities;
    @Nonnull
    public BrewReagent.EnumReagentType type;

    public BrewRecipeWrapper(BrewReagent reagent) {
        this.inputs = Collections.singletonList(reagent.getInputs(reagent.in));
        this.effect = reagent.result;
        this.type = reagent.type;
        this.damage = reagent.damage;
        this.intens = reagent.intens;
        incompatibilities = new ArrayList<>();
        // Gathered only for effect reagents whose effect has a positive flag; drawInfo checks the
        // same condition before listing them.
        if (effect != null && effect.flag > 0) {
            for (BrewReagent incom: reagent.conflicts) {
                incompatibilities.add(incom.result);
            }
        }
        CalvaRoJEIPlugin.brewWrappers.add(this);
    }

    /**
     * Mutates and returns the given stack. A damage reagent sets its damage, an intensifier sets
     * intensity to intens + 1 (intens 1 gives 2), and an effect reagent adds its effect. In every
     * case ammo is then set to 0.
     */
    public ItemStack getOutputBrew(@Nonnull ItemStack brew) {
        switch (type) {
            case DAMAGE:
                BrewingHelper.setDamage(brew, damage);
                break;
            case INTENSIFIER:
                BrewingHelper.setIntensity(brew, intens + 1);
                break;
            case EFFECT:
                BrewingHelper.addEffect(brew, effect);
                break;
        }
        BrewingHelper.setAmmo(brew, 0);
        return brew;
    }

    public void getIngredients(IIngredients ingredients) {
        ingredients.setInputLists(VanillaTypes.ITEM, this.inputs);
        // A new BREW_SAC stack is made on each call, so getOutputBrew never alters a shared stack.
        ingredients.setOutput(VanillaTypes.ITEM, getOutputBrew(new ItemStack(SRPCItems.BREW_SAC)));
    }

    @Override
    public void drawInfo(@Nonnull Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
        List<String> display = new ArrayList<>();
        switch (type) {
            case DAMAGE:
                display.add(I18n.func_135052_a("tooltip.calvaro.reagent.damage", damage));
                break;
            case INTENSIFIER:
                display.add(I18n.func_135052_a("tooltip.calvaro.reagent.intensifier"));
                // Passes intens + 1 and intens + 2 to RomanNumeralHelper.generate; for intens 1
                // these are 2 and 3, matching the intensity getOutputBrew sets.
                display.add(RomanNumeralHelper.generate(intens + 1) + " -> " + RomanNumeralHelper.generate(intens + 2));
                break;
            case EFFECT:
                display.add(I18n.func_135052_a("tooltip.calvaro.reagent.adds", effect.getName()));
                display.add(effect.getDesc());
                if (effect.flag > 0) for (BrewEffect incompatibleEffect: incompatibilities) {
                    display.add(I18n.func_135052_a("tooltip.calvaro.reagent.incompatible", incompatibleEffect.getName()));
                }
                break;
        }

        GlStateManager.func_179094_E();
        GlStateManager.func_179139_a(0.5, 0.5, 0.5);
        FontRenderer fontRenderer = minecraft.field_71466_p;
        // Lines start at displace 48, and each one moves down by the font's field_78288_b plus
        // one. x is recipeWidth - stringWidth / 2, so a 60-wide line with recipeWidth 177 starts
        // at 147.
        int displace = 48;
        for (String line: display) {
            int stringWidth = fontRenderer.func_78256_a(line);
            fontRenderer.func_78276_b(line, recipeWidth - stringWidth / 2, displace, Color.gray.getRGB());
            displace += fontRenderer.field_78288_b + 1;
        }
        GlStateManager.func_179121_F();
    }
}
