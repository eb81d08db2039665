// Stand-in for Minecraft 1.12.2 (net.minecraft.util.Rotation): written from the mod's calls; not the real class.
package net.minecraft.util;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90
}
