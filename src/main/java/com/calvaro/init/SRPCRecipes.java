/*
 * Registers the mod's guandao crafting recipes with Forge's recipe registry. All four recipe
 * instances are built when the class loads, but the dragon blood recipe is registered only when
 * the "iceandfire" mod is loaded.
 */
package com.calvaro.init;

import com.calvaro.recipes.GuandaoBladeRecipe;
import com.calvaro.recipes.GuandaoCoatingRecipe;
import com.calvaro.recipes.GuandaoCraftingRecipe;
import com.calvaro.recipes.GuandaoDragonBloodRecipe;

import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;

@Mod.EventBusSubscriber(modid = "calvaro")
public class SRPCRecipes {

    public static GuandaoCraftingRecipe GUANDAO_CRAFTING = new GuandaoCraftingRecipe();
    public static GuandaoBladeRecipe GUANDAO_BLADE = new GuandaoBladeRecipe();
    public static GuandaoCoatingRecipe GUANDAO_COATING = new GuandaoCoatingRecipe();
    public static GuandaoDragonBloodRecipe GUANDAO_DRAGON_BLOOD = new GuandaoDragonBloodRecipe();

    @SubscribeEvent
    public static void registerRecipes(RegistryEvent.Register<IRecipe> event) {
        IForgeRegistry<IRecipe> registry = event.getRegistry();
        // Coating, blade and crafting recipes are always registered, in this order.
        registry.registerAll(
                GUANDAO_COATING,
                GUANDAO_BLADE,
                GUANDAO_CRAFTING
        );
        if (Loader.isModLoaded("iceandfire")) {
            registry.register(GUANDAO_DRAGON_BLOOD);
        }
    }
}
