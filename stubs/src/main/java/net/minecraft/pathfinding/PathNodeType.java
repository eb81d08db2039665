// Stand-in for Minecraft 1.12.2 (net.minecraft.pathfinding.PathNodeType): written from the mod's calls; not the real class.
package net.minecraft.pathfinding;

public enum PathNodeType {
    WATER(8.0F);

    private final float priority;

    PathNodeType(float priority) {
        this.priority = priority;
    }

    public float func_186289_a() {
        return this.priority;
    }
}
