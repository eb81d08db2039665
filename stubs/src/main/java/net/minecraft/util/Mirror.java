// Stand-in for Minecraft 1.12.2 (net.minecraft.util.Mirror): written from the mod's calls; not the real class.
package net.minecraft.util;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK
}
