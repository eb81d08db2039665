// Stand-in for Minecraft 1.12.2 (net.minecraft.world.biome.BiomeProvider): written from the mod's calls; not the real class.
// Without terrain generation every column keeps the default biome it is asked with.
package net.minecraft.world.biome;

import net.minecraft.util.math.BlockPos;

public class BiomeProvider {
    public Biome func_180300_a(BlockPos pos, Biome defaultBiome) {
        return defaultBiome;
    }
}
