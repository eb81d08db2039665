// Stand-in for Minecraft 1.12.2 (net.minecraft.world.EnumDifficulty): written from the mod's calls; not the real class.
package net.minecraft.world;

public enum EnumDifficulty {
    PEACEFUL, EASY, NORMAL, HARD
}
