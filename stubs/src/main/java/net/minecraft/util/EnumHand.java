// Stand-in for Minecraft 1.12.2 (net.minecraft.util.EnumHand): written from the mod's calls; not the real class.
package net.minecraft.util;

public enum EnumHand {
    MAIN_HAND, OFF_HAND
}
