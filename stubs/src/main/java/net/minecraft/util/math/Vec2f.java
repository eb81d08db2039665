// Stand-in for Minecraft 1.12.2 (net.minecraft.util.math.Vec2f): written from the mod's calls; not the real class.
package net.minecraft.util.math;

public class Vec2f {
}
