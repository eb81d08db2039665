// Stand-in for Minecraft 1.12.2 (net.minecraft.pathfinding.Path): written from the mod's calls; not the real class.
package net.minecraft.pathfinding;

import java.util.List;

import net.minecraft.util.math.Vec3d;

public class Path {
    private final List<Vec3d> points;
    private int index;

    Path(List<Vec3d> points) {
        this.points = points;
    }

    boolean isFinished() {
        return index >= points.size();
    }

    Vec3d current() {
        return points.get(index);
    }

    void advance() {
        index++;
    }
}
