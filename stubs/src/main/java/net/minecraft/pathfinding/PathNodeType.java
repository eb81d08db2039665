// Stand-in for Minecraft 1.12.2 (net.minecraft.pathfinding.PathNodeType): written from the mod's calls; not the real class.
package net.minecraft.pathfinding;

public enum PathNodeType { WATER }
