// Stand-in for Forge 1.12.2 (net.minecraftforge.common.BiomeManager): written from the mod's calls; not the real class.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import net.minecraft.world.biome.Biome;

public class BiomeManager {
    private static final EnumMap<BiomeType, List<BiomeEntry>> BIOMES = new EnumMap<BiomeType, List<BiomeEntry>>(BiomeType.class);

    /**
     * Forge's enum also has desert, cool and icy types, but only the warm one exists here.
     */
    public enum BiomeType {
        WARM
    }

    public static class BiomeEntry {
        public final Biome biome;
        public final int itemWeight;

        public BiomeEntry(Biome biome, int weight) {
            this.biome = biome;
            this.itemWeight = weight;
        }
    }

    public static void addBiome(BiomeType type, BiomeEntry entry) {
        List<BiomeEntry> list = BIOMES.get(type);
        if (list == null) BIOMES.put(type, list = new ArrayList<BiomeEntry>());
        list.add(entry);
    }
}
