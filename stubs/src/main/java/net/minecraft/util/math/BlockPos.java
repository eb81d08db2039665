// Stand-in for Minecraft 1.12.2 (net.minecraft.util.math.BlockPos): written from the mod's calls; not the real class.
package net.minecraft.util.math;

public class BlockPos extends Vec3i {
    public static class MutableBlockPos extends BlockPos {
    }

    public static final class PooledMutableBlockPos extends MutableBlockPos {
    }
}
