// Stand-in for Minecraft 1.12.2 (net.minecraft.pathfinding.Path): written from the mod's calls; not the real class.
package net.minecraft.pathfinding;

public class Path {
}
