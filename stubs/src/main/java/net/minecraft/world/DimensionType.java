// Stand-in for Minecraft 1.12.2 (net.minecraft.world.DimensionType): written from the mod's calls; not the real class.
package net.minecraft.world;

public enum DimensionType {
    OVERWORLD, NETHER, THE_END
}
