// Stand-in for Minecraft 1.12.2 (net.minecraft.world.biome.Biome): written from the mod's calls; not the real class.
package net.minecraft.world.biome;

public class Biome extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<Biome> {
    public static class BiomeProperties {
    }
    public static class SpawnListEntry {
    }
}
