// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.world.biome.BiomeParasite): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.world.biome;

import net.minecraft.world.biome.Biome;

public class BiomeParasite extends Biome {
    public BiomeParasite(Biome.BiomeProperties properties) {
        super(properties);
    }
}
