// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.projectile.ProjectileHelper): written from the mod's calls; not the real class.
package net.minecraft.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

public final class ProjectileHelper {
    /** Traces the projectile's next move: the first solid block on the way, or a closer entity it would touch. */
    @Nullable
    public static RayTraceResult func_188802_a(Entity projectile, boolean includeEntities, boolean ignoreExcludedEntity, @Nullable Entity excludedEntity) {
        double x = projectile.field_70165_t, y = projectile.field_70163_u, z = projectile.field_70161_v;
        double dx = projectile.field_70159_w, dy = projectile.field_70181_x, dz = projectile.field_70179_y;
        Vec3d start = new Vec3d(x, y, z);
        Vec3d end = new Vec3d(x + dx, y + dy, z + dz);
        RayTraceResult result = null;
        // Unlike the game, which traces blocks exactly with rayTraceBlocks, this samples the path
        // at steps of at most a quarter block. It takes the hit face from the largest motion axis.
        // A motion of length 1.5 gives 6 samples.
        int steps = Math.max(1, (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 4.0D));
        for (int i = 1; i <= steps; ++i) {
            double t = (double) i / steps;
            BlockPos pos = new BlockPos(x + dx * t, y + dy * t, z + dz * t);
            if (projectile.field_70170_p.func_180495_p(pos).func_191058_s()) {
                end = new Vec3d(x + dx * t, y + dy * t, z + dz * t);
                EnumFacing side = Math.abs(dy) >= Math.abs(dx) && Math.abs(dy) >= Math.abs(dz) ? (dy > 0 ? EnumFacing.DOWN : EnumFacing.UP)
                        : Math.abs(dx) >= Math.abs(dz) ? (dx > 0 ? EnumFacing.WEST : EnumFacing.EAST) : (dz > 0 ? EnumFacing.NORTH : EnumFacing.SOUTH);
                result = new RayTraceResult(end, side, pos);
                break;
            }
        }
        if (includeEntities) {
            Entity hit = null;
            double best = Double.MAX_VALUE;
            AxisAlignedBB sweep = projectile.func_174813_aQ().func_72321_a(dx, dy, dz).func_186662_g(1.0D);
            for (Entity e : projectile.field_70170_p.func_72872_a(Entity.class, sweep)) {
                // Unlike the game, the end point here is cut at the block hit, and an entity at
                // distance zero can still be replaced by a later one.
                if (e == projectile || !e.func_70067_L() || e.field_70145_X) continue;
                if (!ignoreExcludedEntity && e == excludedEntity) continue;
                RayTraceResult r = e.func_174813_aQ().func_186662_g(0.30000001192092896D).func_72327_a(start, end);
                if (r != null) {
                    double ex = r.field_72307_f.field_72450_a - x, ey = r.field_72307_f.field_72448_b - y, ez = r.field_72307_f.field_72449_c - z;
                    double d = ex * ex + ey * ey + ez * ez;
                    if (d < best) {
                        best = d;
                        hit = e;
                    }
                }
            }
            if (hit != null) result = new RayTraceResult(hit);
        }
        return result;
    }

    /** Turns the entity's yaw and pitch part of the way toward its direction of motion. */
    public static void func_188803_a(Entity projectile, float rotationSpeed) {
        double dx = projectile.field_70159_w, dy = projectile.field_70181_x, dz = projectile.field_70179_y;
        float horizontal = (float) Math.sqrt(dx * dx + dz * dz);
        float yaw = (float) (Math.atan2(dz, dx) * (180D / Math.PI)) + 90.0F;
        float pitch = (float) (Math.atan2(horizontal, dy) * (180D / Math.PI)) - 90.0F;
        while (pitch - projectile.field_70127_C < -180.0F) projectile.field_70127_C -= 360.0F;
        while (pitch - projectile.field_70127_C >= 180.0F) projectile.field_70127_C += 360.0F;
        while (yaw - projectile.field_70126_B < -180.0F) projectile.field_70126_B -= 360.0F;
        while (yaw - projectile.field_70126_B >= 180.0F) projectile.field_70126_B += 360.0F;
        projectile.field_70125_A = projectile.field_70127_C + (pitch - projectile.field_70127_C) * rotationSpeed;
        projectile.field_70177_z = projectile.field_70126_B + (yaw - projectile.field_70126_B) * rotationSpeed;
    }
}
