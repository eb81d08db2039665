// Stand-in for Minecraft 1.12.2 (net.minecraft.world.gen.feature.WorldGenerator): written from the mod's calls; not the real class.
package net.minecraft.world.gen.feature;

public abstract class WorldGenerator {
}
