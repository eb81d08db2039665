// Stand-in for Forge 1.12.2 (net.minecraftforge.common.BiomeDictionary): written from the mod's calls; not the real class.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.world.biome.Biome;

public class BiomeDictionary {
    private static final Map<Biome, Set<Type>> TYPES = new HashMap<Biome, Set<Type>>();

    public static final class Type {
        public static final Type SPOOKY = new Type("SPOOKY");

        private final String name;

        private Type(String name) { this.name = name; }

        public String getName() { return name; }

        @Override
        public String toString() { return name; }
    }

    /**
     * Forge rejects biomes that are not registered and also adds supertypes, but this stub accepts
     * any biome and only the given types.
     */
    public static void addTypes(Biome biome, Type... types) {
        Set<Type> set = TYPES.get(biome);
        if (set == null) TYPES.put(biome, set = new LinkedHashSet<Type>());
        for (Type t : types) set.add(t);
    }
}
