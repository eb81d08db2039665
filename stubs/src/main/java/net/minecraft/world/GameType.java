// Stand-in for Minecraft 1.12.2 (net.minecraft.world.GameType): written from the mod's calls; not the real class.
package net.minecraft.world;

public enum GameType {
    NOT_SET, SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
