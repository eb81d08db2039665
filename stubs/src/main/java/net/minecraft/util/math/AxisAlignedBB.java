// Stand-in for Minecraft 1.12.2 (net.minecraft.util.math.AxisAlignedBB): written from the mod's calls; not the real class.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

/**
 * Holds the six bounds of a box without equals or hashCode, so two boxes with the same bounds
 * compare unequal here, whereas Minecraft's class compares and hashes by the bounds.
 */
public class AxisAlignedBB {
    public final double field_72340_a;
    public final double field_72338_b;
    public final double field_72339_c;
    public final double field_72336_d;
    public final double field_72337_e;
    public final double field_72334_f;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.field_72340_a = Math.min(x1, x2);
        this.field_72338_b = Math.min(y1, y2);
        this.field_72339_c = Math.min(z1, z2);
        this.field_72336_d = Math.max(x1, x2);
        this.field_72337_e = Math.max(y1, y2);
        this.field_72334_f = Math.max(z1, z2);
    }

    public AxisAlignedBB(BlockPos pos) {
        this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1);
    }

    public AxisAlignedBB(BlockPos pos1, BlockPos pos2) {
        this(pos1.func_177958_n(), pos1.func_177956_o(), pos1.func_177952_p(), pos2.func_177958_n(), pos2.func_177956_o(), pos2.func_177952_p());
    }

    public AxisAlignedBB func_72321_a(double x, double y, double z) {
        return new AxisAlignedBB(x < 0 ? field_72340_a + x : field_72340_a, y < 0 ? field_72338_b + y : field_72338_b, z < 0 ? field_72339_c + z : field_72339_c,
                x > 0 ? field_72336_d + x : field_72336_d, y > 0 ? field_72337_e + y : field_72337_e, z > 0 ? field_72334_f + z : field_72334_f);
    }

    public AxisAlignedBB func_72314_b(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    public AxisAlignedBB func_186662_g(double value) {
        return func_72314_b(value, value, value);
    }

    public AxisAlignedBB func_111270_a(AxisAlignedBB other) {
        return new AxisAlignedBB(Math.min(field_72340_a, other.field_72340_a), Math.min(field_72338_b, other.field_72338_b), Math.min(field_72339_c, other.field_72339_c),
                Math.max(field_72336_d, other.field_72336_d), Math.max(field_72337_e, other.field_72337_e), Math.max(field_72334_f, other.field_72334_f));
    }

    public AxisAlignedBB func_72317_d(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    public boolean func_72326_a(AxisAlignedBB other) {
        return field_72340_a < other.field_72336_d && field_72336_d > other.field_72340_a && field_72338_b < other.field_72337_e
                && field_72337_e > other.field_72338_b && field_72339_c < other.field_72334_f && field_72334_f > other.field_72339_c;
    }

    public double func_72320_b() {
        return ((field_72336_d - field_72340_a) + (field_72337_e - field_72338_b) + (field_72334_f - field_72339_c)) / 3.0D;
    }

    public RayTraceResult func_72327_a(Vec3d start, Vec3d end) {
        Vec3d best = null;
        EnumFacing side = null;
        for (EnumFacing facing : EnumFacing.values()) {
            Vec3d hit = intersectFace(start, end, facing);
            if (hit != null && (best == null || start.func_178788_d(hit).func_189985_c() < start.func_178788_d(best).func_189985_c())) {
                best = hit;
                side = facing;
            }
        }
        return best == null ? null : new RayTraceResult(best, side);
    }

    private Vec3d intersectFace(Vec3d start, Vec3d end, EnumFacing facing) {
        int axis = facing.func_176740_k().ordinal();
        boolean positive = facing.func_82601_c() + facing.func_96559_d() + facing.func_82599_e() > 0;
        double[] min = {field_72340_a, field_72338_b, field_72339_c};
        double[] max = {field_72336_d, field_72337_e, field_72334_f};
        double[] s = {start.field_72450_a, start.field_72448_b, start.field_72449_c};
        double[] e = {end.field_72450_a, end.field_72448_b, end.field_72449_c};
        double d = e[axis] - s[axis];
        if (d * d < 1.0E-7D) {
            return null;
        }
        double t = ((positive ? max[axis] : min[axis]) - s[axis]) / d;
        if (t < 0.0D || t > 1.0D) {
            return null;
        }
        double[] p = new double[3];
        for (int i = 0; i < 3; i++) {
            p[i] = i == axis ? (positive ? max[i] : min[i]) : s[i] + (e[i] - s[i]) * t;
            if (i != axis && (p[i] < min[i] || p[i] > max[i])) {
                return null;
            }
        }
        return new Vec3d(p[0], p[1], p[2]);
    }

    @Override
    public String toString() {
        return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> " + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
    }
}
