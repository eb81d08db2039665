/*
 * Builds the salted plains biome once when the class loads and, when the biome registry event
 * fires, registers it, tags it SPOOKY and adds it to the warm biome list, all only if the salt
 * registration config flag is on.
 */
package com.calvaro.init;

import com.calvaro.biomes.BiomeSalt;
import com.calvaro.biomes.BiomeSaltedPlains;
import com.calvaro.config.ConfigArmageddon;

import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;

@Mod.EventBusSubscriber(modid = "calvaro")
public class SRPCBiomes
{
    public static BiomeSalt SALTED_PLAINS;
    static {
        // Created in the static block so the same instance exists before the registry event and is
        // the one registered.
        SALTED_PLAINS = new BiomeSaltedPlains("salted_plains", new Biome.BiomeProperties("Salted Plains").func_185398_c(0.125F).func_185400_d(0.05F).func_185396_a());
    }

    @SubscribeEvent
    public static void registerBiomes(RegistryEvent.Register<Biome> event)
    {
        IForgeRegistry<Biome> registry = event.getRegistry();

        // When the flag is off, the biome is not registered and not added to any biome list.
        if (!ConfigArmageddon.salt.saltBiomeRegster) {
            return;
        }

        registry.register(SALTED_PLAINS);
        BiomeDictionary.addTypes(SALTED_PLAINS, new BiomeDictionary.Type[] {BiomeDictionary.Type.SPOOKY});
        // Added to the warm list with an entry weight of 0.
        BiomeManager.addBiome(BiomeManager.BiomeType.WARM, new BiomeManager.BiomeEntry(SALTED_PLAINS, 0));
    }
}
