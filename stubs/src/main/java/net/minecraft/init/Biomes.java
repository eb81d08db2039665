// Stand-in for Minecraft 1.12.2 (net.minecraft.init.Biomes): written from the mod's calls; not the real class.
package net.minecraft.init;

import net.minecraft.world.biome.Biome;

public class Biomes {
    public static final Biome field_76772_c = new Biome(new Biome.BiomeProperties("Plains").func_185398_c(0.125F).func_185400_d(0.05F));

    static {
        field_76772_c.setRegistryName("minecraft", "plains");
    }
}
