// Stand-in for Minecraft 1.12.2 (net.minecraft.util.BlockRenderLayer): written from the mod's calls; not the real class.
package net.minecraft.util;

public enum BlockRenderLayer {
    SOLID, CUTOUT_MIPPED, CUTOUT, TRANSLUCENT
}
