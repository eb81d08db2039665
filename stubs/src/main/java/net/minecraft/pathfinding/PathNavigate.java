// Stand-in for Minecraft 1.12.2 (net.minecraft.pathfinding.PathNavigate): written from the mod's calls; not the real class.
package net.minecraft.pathfinding;

public abstract class PathNavigate {
}
