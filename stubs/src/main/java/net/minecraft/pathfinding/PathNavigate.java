// Stand-in for Minecraft 1.12.2 (net.minecraft.pathfinding.PathNavigate): written from the mod's calls; not the real class.
package net.minecraft.pathfinding;

import java.util.Collections;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/** Straight-line navigation: a path is the target point, reached by the entity's move helper. */
public abstract class PathNavigate {
    protected final EntityLiving entity;
    protected final World world;
    protected Path currentPath;
    protected double speed;

    public PathNavigate(EntityLiving entityIn, World worldIn) {
        this.entity = entityIn;
        this.world = worldIn;
    }

    /**
     * Gives a one-point path toward the block centre, refused only beyond follow range plus 8,
     * whereas Minecraft runs its path finder for a path of nodes.
     */
    @Nullable
    public Path func_179680_a(BlockPos pos) {
        return this.pathTo(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D);
    }

    @Nullable
    private Path pathTo(double x, double y, double z) {
        double range = this.entity.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e() + 8.0D;
        if (this.entity.func_70092_e(x, y, z) > range * range) return null;
        return new Path(Collections.singletonList(new Vec3d(x, y, z)));
    }

    public boolean func_75497_a(Entity entityIn, double speedIn) {
        Path path = this.pathTo(entityIn.field_70165_t, entityIn.field_70163_u, entityIn.field_70161_v);
        return path != null && this.func_75484_a(path, speedIn);
    }

    public boolean func_75484_a(@Nullable Path pathIn, double speedIn) {
        if (pathIn == null) {
            this.currentPath = null;
            return false;
        }
        this.currentPath = pathIn;
        this.speed = speedIn;
        return true;
    }

    public void setSpeed(double speedIn) {
        this.speed = speedIn;
    }

    public void func_75499_g() {
        this.currentPath = null;
    }

    public boolean func_75500_f() {
        return this.currentPath == null || this.currentPath.isFinished();
    }

    /** One tick: skips reached points and sends the move helper to the next one. */
    public void onUpdateNavigation() {
        // Only steers toward the point; Minecraft's update also counts ticks and clears the path
        // when the entity seems stuck.
        if (this.func_75500_f()) return;
        Vec3d next = this.currentPath.current();
        double dx = next.field_72450_a - this.entity.field_70165_t, dz = next.field_72449_c - this.entity.field_70161_v;
        double reach = Math.max(0.5D, this.entity.field_70130_N / 2.0D);
        if (dx * dx + dz * dz < reach * reach && Math.abs(next.field_72448_b - this.entity.field_70163_u) < 1.0D) {
            this.currentPath.advance();
            if (this.currentPath.isFinished()) return;
            next = this.currentPath.current();
        }
        this.entity.func_70605_aq().func_75642_a(next.field_72450_a, next.field_72448_b, next.field_72449_c, this.speed);
    }
}
