/*
 * Small helpers for points and numbers: interpolating between vectors, stepping a point along a
 * facing, checking coordinates for NaN or infinity, and squared distance.
 */
package com.calvaro.util;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.Vec3i;

public class MiscMath {
    /**
     * Linear interpolation between start and end.
     */
    public static Vec3d lerp(Vec3d start, Vec3d end, double partial) {
        // Computes start + (end − start) × partial; from (0,0,0) to (10,0,0) at partial 0.25 this
        // gives (2.5,0,0). partial is not clamped, so values outside 0..1 extrapolate.
        return start.func_178787_e(end.func_178788_d(start).func_186678_a(partial));
    }

    public static boolean isBadNumber(double num) {
        return Double.isNaN(num) || Double.isInfinite(num);
    }

    public static boolean isBadNumber(float num) {
        return Float.isNaN(num) || Float.isInfinite(num);
    }

    public static Vec3d offset(Vec3d old, EnumFacing facing, float n) {
        // A step of zero returns the same instance. Otherwise each axis moves by the facing's unit
        // step times n, so a facing with x step 1 and n = 2.5 adds 2.5 to x.
        if (n == 0) return old;
        return new Vec3d(
                old.field_72450_a + facing.func_82601_c() * n,
                old.field_72448_b + facing.func_96559_d() * n,
                old.field_72449_c + facing.func_82599_e() * n
        );
    }

    public static Vec3d offsetXZ(Vec3d old, EnumFacing facing, float n) {
        if (n == 0) return old;
        // Y is kept as is, so an up or down facing yields a new vector equal to old.
        return new Vec3d(
                old.field_72450_a + facing.func_82601_c() * n,
                old.field_72448_b,
                old.field_72449_c + facing.func_82599_e() * n
        );
    }

    public static boolean isBadPosition(Entity ent) {
        return ent != null && isBadPosition(ent.func_174791_d());
    }

    public static boolean isBadPosition(Vec3d pos) {
        return isBadNumber(pos.field_72450_a) || isBadNumber(pos.field_72448_b) || isBadNumber(pos.field_72449_c);
    }

    public static boolean isBadPosition(Vec3i pos) {
        return isBadNumber(pos.func_177958_n()) || isBadNumber(pos.func_177956_o()) || isBadNumber(pos.func_177952_p());
    }

    /**
     * No square root is taken: for (0,0,0) and (3,4,0) this returns 25, which suits comparison
     * against a squared radius.
     */
    public static double distanceBetweenSq(double posX, double posY, double posZ, double x, double y, double z) {
        return  (x - posX) * (x - posX) +
                (y - posY) * (y - posY) +
                (z - posZ) * (z - posZ);
    }
}
