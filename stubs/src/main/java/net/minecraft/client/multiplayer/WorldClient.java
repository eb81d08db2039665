// Stand-in for Minecraft 1.12.2 (net.minecraft.client.multiplayer.WorldClient): written from the mod's calls; not the real class.
package net.minecraft.client.multiplayer;

public abstract class WorldClient extends net.minecraft.world.World {
}
