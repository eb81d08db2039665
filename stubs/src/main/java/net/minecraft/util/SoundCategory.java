// Stand-in for Minecraft 1.12.2 (net.minecraft.util.SoundCategory): written from the mod's calls; not the real class.
package net.minecraft.util;

public enum SoundCategory {
    MASTER, MUSIC, RECORDS, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT, VOICE
}
