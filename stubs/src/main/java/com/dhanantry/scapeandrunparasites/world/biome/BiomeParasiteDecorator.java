// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.world.biome.BiomeParasiteDecorator): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.world.biome;

import net.minecraft.world.biome.BiomeDecorator;

public class BiomeParasiteDecorator extends BiomeDecorator {
    public BiomeParasiteDecorator() {
        super();
    }
}
