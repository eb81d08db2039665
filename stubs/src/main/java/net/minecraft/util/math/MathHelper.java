// Stand-in for Minecraft 1.12.2 (net.minecraft.util.math.MathHelper): written from the mod's calls; not the real class.
package net.minecraft.util.math;

public class MathHelper {
    /**
     * Minecraft reads sine from a precomputed table, so its results differ slightly from Math.sin;
     * this stub returns the exact value.
     */
    public static float func_76126_a(float value) {
        return (float) Math.sin(value);
    }

    /**
     * Minecraft reads cosine from the same precomputed sine table; this stub returns the exact
     * Math.cos value.
     */
    public static float func_76134_b(float value) {
        return (float) Math.cos(value);
    }

    public static float func_76133_a(double value) {
        return (float) Math.sqrt(value);
    }

    public static int func_76128_c(double value) {
        return (int) Math.floor(value);
    }

    public static int func_76123_f(float value) {
        return (int) Math.ceil(value);
    }

    public static int func_76143_f(double value) {
        return (int) Math.ceil(value);
    }

    public static int func_76130_a(int value) {
        return value >= 0 ? value : -value;
    }

    public static int func_76125_a(int num, int min, int max) {
        return num < min ? min : (num > max ? max : num);
    }

    public static float func_76131_a(float num, float min, float max) {
        return num < min ? min : (num > max ? max : num);
    }

    public static double func_151237_a(double num, double min, double max) {
        return num < min ? min : (num > max ? max : num);
    }

    public static double func_151238_b(double lower, double upper, double slide) {
        if (slide < 0.0D) return lower;
        if (slide > 1.0D) return upper;
        return lower + (upper - lower) * slide;
    }

    public static int func_151239_c(int value) {
        return value <= 0 ? 0 : 31 - Integer.numberOfLeadingZeros(value);
    }

    /**
     * Minecraft uses its own table-based approximation of atan2; this stub calls Math.atan2
     * directly, so results can differ slightly.
     */
    public static double func_181159_b(double y, double x) {
        return Math.atan2(y, x);
    }

    public static float func_188207_b(float numerator, float denominator) {
        return (numerator % denominator + denominator) % denominator;
    }

    public static double func_191273_b(double numerator, double denominator) {
        return (numerator % denominator + denominator) % denominator;
    }

    public static int func_188209_b(int angle) {
        int a = angle % 360;
        if (a >= 180) a -= 360;
        if (a < -180) a += 360;
        return a;
    }

    public static float func_76142_g(float value) {
        float a = value % 360.0F;
        if (a >= 180.0F) a -= 360.0F;
        if (a < -180.0F) a += 360.0F;
        return a;
    }
}
