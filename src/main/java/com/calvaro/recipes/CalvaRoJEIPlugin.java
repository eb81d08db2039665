/*
 * Connects the mod's recipes to JEI. During registration it gives JEI subtype interpreters, five
 * custom categories, the recipe lists with their wrapper factories, catalysts and info pages.
 * onRuntimeAvailable stores the recipe registry in a static field. The static updateRecipes method
 * needs that field, so it does nothing until the runtime exists. After that it can hide and re-add
 * trade, brew and reclamation recipes from their current static sources. Other code reaches the
 * stack helper and the wrapper lists through static fields.
 */
package com.calvaro.recipes;

import com.dhanantry.scapeandrunparasites.entity.monster.deterrent.nexus.EntityVenkrol;
import com.dhanantry.scapeandrunparasites.entity.monster.deterrent.nexus.EntityVenkrolSIV;
import com.dhanantry.scapeandrunparasites.entity.monster.inborn.EntityAta;
import com.google.common.collect.Lists;
import com.calvaro.SRPCCompat;
import com.calvaro.config.ConfigMain;
import com.calvaro.init.SRPCBlocks;
import com.calvaro.init.SRPCItems;
import com.calvaro.init.SRPCRecipes;
import com.calvaro.item.ItemParasiteFactory;
import com.calvaro.util.MetaItem;
import com.calvaro.util.brewing.BrewingHelper;
import com.calvaro.util.guandao.CoatingHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IJeiRuntime;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.IRecipeRegistry;
import mezz.jei.api.ISubtypeRegistry;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.api.recipe.IStackHelper;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

@JEIPlugin
public class CalvaRoJEIPlugin implements IModPlugin {


    /**
     * Each id ties recipes, wrapper handlers and catalysts to one category, so the same string has
     * to be used in every call for that category.
     */
    public static final String TRANSMUTE_UID = "calvaro.parasite_transmute";
    public static final String TRADE_UID = "calvaro.factory_trade";
    public static final String OSMOSIS_UID = "calvaro.osmosis";
    public static final String RECLAMATION_UID = "calvaro.reclamation";
    public static final String LITHOGRAPHY_UID = "calvaro.lithography";
    public static final ResourceLocation GUI_TEX = new ResourceLocation("calvaro", "textures/gui/jei_gui_calvaro.png");

    @Override
    public void registerItemSubtypes(@Nonnull ISubtypeRegistry subtypeRegistry) {
        IModPlugin.super.registerItemSubtypes(subtypeRegistry);
        // Bound factories are told apart by the entity string. Unbound ones use their tier as
        // text, so an unbound tier 2 factory becomes subtype "2". Two stacks bound to the same
        // entity share a subtype whatever their tiers.
        ISubtypeRegistry.ISubtypeInterpreter factoryInterpreter = (stack) ->{
            String bound = ItemParasiteFactory.getBoundEntity(stack);
            return bound.isEmpty() ? String.valueOf(ItemParasiteFactory.getTier(stack)) : bound;
        };
        ISubtypeRegistry.ISubtypeInterpreter guandaoInterpreter = CoatingHelper::getFromGuandaoString;
        subtypeRegistry.useNbtForSubtypes();
       subtypeRegistry.registerSubtypeInterpreter(SRPCItems.FACTORY, factoryInterpreter);
       // Every crescent blade item shares one interpreter, so blades differ in JEI by the string
       // CoatingHelper derives from the stack.
       SRPCItems.CRESCENT_BLADES.forEach(item -> {
           subtypeRegistry.registerSubtypeInterpreter(item, guandaoInterpreter);
       });
    }


    @Override
    public void registerCategories(IRecipeCategoryRegistration registry) {
        IGuiHelper guiHelper = registry.getJeiHelpers().getGuiHelper();
        registry.addRecipeCategories(
                new FactoryTradeRecipeCategory(guiHelper),
                new BrewRecipeCategory(guiHelper),
                new ParasiteTransmuteRecipeCategory(guiHelper),
                new ReclamationRecipeCategory(guiHelper),
                new LithographyRecipeCategory(guiHelper)
        );

    }
    /**
     * Stays null until JEI reports its runtime, which is after register has run, and updateRecipes
     * checks for that null.
     */
    public static IRecipeRegistry recipeRegistry;
    @Override
    public void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
        recipeRegistry = jeiRuntime.getRecipeRegistry();
    }

    @Override
    public void register(@Nonnull IModRegistry registry) {

        // The loop runs with i from 1 to 12, giving twelve translation keys ending desc1 through
        // desc12. They become the info page text for each factory subtype.
        List<String> desc = new ArrayList<>();
        for(int i = 1; i < 13; ++i) {
            desc.add("tooltip.calvaro.factory.desc" + i);
        }
        String[] dsc = desc.toArray(new String[0]);

        temphelper = registry.getJeiHelpers().getStackHelper();
        // The guandao recipe combinations go into the vanilla crafting category and not into one
        // of this mod's categories.
        registry.addRecipes(SRPCRecipes.GUANDAO_CRAFTING.getAllCombinations(), "minecraft.crafting");
        registry.addRecipes(SRPCRecipes.GUANDAO_BLADE.getAllCombinations(), "minecraft.crafting");
        registry.addRecipes(SRPCRecipes.GUANDAO_COATING.getAllCombinations(), "minecraft.crafting");
        // The dragon blood combinations are only added when the iceandfire compat reports itself
        // loaded.
        if(SRPCCompat.iceandfire.isLoaded()) {
            registry.addRecipes(SRPCRecipes.GUANDAO_DRAGON_BLOOD.getAllCombinations(), "minecraft.crafting");
        }
        registry.addRecipes(FactoryTradeRecipes.trades, TRADE_UID);
        // JEI turns each raw FactoryTrade into a FactoryTradeRecipeWrapper through this factory.
        // Without it the trades added above would have no wrapper to display them.
        registry.handleRecipes(FactoryTrade.class, FactoryTradeRecipeWrapper::new, TRADE_UID);
        // Every factory subtype is both a catalyst for the trade category and the holder of the
        // twelve-line info page.
        SRPCItems.FACTORY.getAllSubtypes().forEach(item -> {
            registry.addRecipeCatalyst(item, new String[]{TRADE_UID});
            registry.addIngredientInfo(item, VanillaTypes.ITEM,  dsc);
        });
        registry.addRecipes(BrewingHelper.jeiBrews, OSMOSIS_UID);
        registry.handleRecipes(BrewReagent.class, BrewRecipeWrapper::new, OSMOSIS_UID);
        registry.addRecipeCatalyst(new ItemStack(SRPCItems.OSMOSIS_ITEM), OSMOSIS_UID);
        registry.addRecipes(FactoryTradeRecipes.reclamations, RECLAMATION_UID);
        registry.handleRecipes(ReclamationInput.class, ReclamationInputRecipeWrapper::new, RECLAMATION_UID);
        registry.addRecipeCatalyst(new ItemStack(SRPCBlocks.RECLAMATION_TABLE), RECLAMATION_UID);
        // The one lithography entry is already a wrapper, so this category registers no
        // handleRecipes factory.
        registry.addRecipes(Collections.singletonList(new LithographyRecipeWrapper()), LITHOGRAPHY_UID);
        registry.addRecipeCatalyst(new ItemStack(SRPCItems.LITHOGRAPH_ITEM), LITHOGRAPHY_UID);
        // Each transmutation pairs two items with a constructor for the entity the category shows.
        // Both Venkrol SIV entries share one entity type and differ only in their input items.
        registry.addRecipes(Lists.newArrayList(new ParasiteTransmute(new MetaItem(SRPCItems.MOLDERED_SEGMENTS), new MetaItem(SRPCItems.MASTICATOR),
                EntityVenkrol::new)), TRANSMUTE_UID);
        registry.addRecipes(Lists.newArrayList(new ParasiteTransmute(new MetaItem(SRPCItems.MOLDERED_SEGMENTS), new MetaItem(SRPCItems.CONSECRATOR),
                EntityVenkrolSIV::new)), TRANSMUTE_UID);
        registry.addRecipes(Lists.newArrayList(new ParasiteTransmute(new MetaItem(SRPCItems.MASTICATOR), new MetaItem(SRPCItems.CONSECRATOR),
                EntityVenkrolSIV::new)), TRANSMUTE_UID);
        // This transmutation entry is only shown when the config enables the standard recipe for
        // the table.
        if(ConfigMain.blocks.hiEnchantTable.standardRecipe) {
            registry.addRecipes(Lists.newArrayList(new ParasiteTransmute(new MetaItem(Item.func_150898_a(Blocks.field_150381_bn)), new MetaItem(SRPCItems.HI_ENCHANTING_TABLE_ITEM),
                EntityAta::new)), TRANSMUTE_UID);
        }
        // The handler covers every ParasiteTransmute above, however many the config check let
        // through.
        registry.handleRecipes(ParasiteTransmute.class, ParasiteTransmuteRecipeWrapper::new, TRANSMUTE_UID);
    }

    /**
     * Set during register and static, so code outside the plugin can use JEI's stack helper.
     */
    public static IStackHelper temphelper;
    public static List<IRecipeWrapper> factoryWrappers = new ArrayList<>();
    public static List<IRecipeWrapper> brewWrappers = new ArrayList<>();
    public static List<ParasiteTransmuteRecipeWrapper> transmuteWrappers = new ArrayList<>();
    public static List<ReclamationInputRecipeWrapper> reclamationWrappers = new ArrayList<>();
    /**
     * Clears the entities shown by the transmutation recipe renderers.
     */
    public static void removeEntities() {
        transmuteWrappers.forEach(w -> {
            w.renderer.setEntity(null);
        });
    }
    /**
     * Returns at once before the runtime exists. For each of the three categories it hides every
     * wrapper in the matching list and then clears that list. It then registers one new wrapper
     * for each entry of the current static source. Hiding comes before clearing because the
     * wrappers can't be reached once the list is emptied.
     */
    public static void updateRecipes() {
        if(recipeRegistry == null) {
            return;
        }
        factoryWrappers.forEach(w ->{
            recipeRegistry.hideRecipe(w, TRADE_UID);
        });
        factoryWrappers.clear();
        for(FactoryTrade trade : FactoryTradeRecipes.trades) {
            FactoryTradeRecipeWrapper wrapper = new FactoryTradeRecipeWrapper(trade);
            recipeRegistry.addRecipe(wrapper, TRADE_UID);
        }
        brewWrappers.forEach(w ->{
            recipeRegistry.hideRecipe(w, OSMOSIS_UID);
        });
        brewWrappers.clear();
        for(BrewReagent reagent: BrewingHelper.jeiBrews) {
            BrewRecipeWrapper wrapper = new BrewRecipeWrapper(reagent);
            recipeRegistry.addRecipe(wrapper, OSMOSIS_UID);
        }
        reclamationWrappers.forEach(w ->{
            recipeRegistry.hideRecipe(w, RECLAMATION_UID);
        });
        reclamationWrappers.clear();
        for(ReclamationInput rec: FactoryTradeRecipes.reclamations) {
            ReclamationInputRecipeWrapper wrapper = new ReclamationInputRecipeWrapper(rec);
            recipeRegistry.addRecipe(wrapper, RECLAMATION_UID);
        }

    }

}
