// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.GlStateManager): written from the mod's calls; not the real class.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

/** Drawing does nothing here; only the enabled/disabled capabilities are remembered (in GL11). */
public class GlStateManager {
    /**
     * Matrix, colour, depth-mask, alpha-function, texture, blend-function and fog calls do
     * nothing, whereas the real methods pass them to OpenGL.
     */
    public static void func_179094_E() {}
    public static void func_179121_F() {}
    public static void func_179096_D() {}
    public static void func_179123_a() {}
    public static void func_179099_b() {}
    public static void func_179109_b(float x, float y, float z) {}
    public static void func_179137_b(double x, double y, double z) {}
    public static void func_179152_a(float x, float y, float z) {}
    public static void func_179139_a(double x, double y, double z) {}
    public static void func_179114_b(float angle, float x, float y, float z) {}
    public static void func_179131_c(float r, float g, float b, float a) {}
    public static void func_179132_a(boolean flag) {}
    public static void func_179092_a(int func, float ref) {}
    public static void func_179138_g(int texture) {}
    public static void func_179144_i(int texture) {}
    public static void func_187401_a(SourceFactor src, DestFactor dst) {}
    public static void func_187428_a(SourceFactor src, DestFactor dst, SourceFactor srcAlpha, DestFactor dstAlpha) {}
    public static void func_187430_a(FogMode mode) {}

    /**
     * GL11 is called on each toggle, whereas the real class skips a call when its cached state
     * already matches.
     */
    public static void func_179147_l() { GL11.glEnable(GL11.GL_BLEND); }
    public static void func_179084_k() { GL11.glDisable(GL11.GL_BLEND); }
    public static void func_179126_j() { GL11.glEnable(GL11.GL_DEPTH_TEST); }
    public static void func_179097_i() { GL11.glDisable(GL11.GL_DEPTH_TEST); }
    public static void func_179141_d() { GL11.glEnable(GL11.GL_ALPHA_TEST); }
    public static void func_179118_c() { GL11.glDisable(GL11.GL_ALPHA_TEST); }
    public static void func_179145_e() { GL11.glEnable(GL11.GL_LIGHTING); }
    public static void func_179140_f() { GL11.glDisable(GL11.GL_LIGHTING); }
    /**
     * These remaining toggles do nothing here, unlike the real ones.
     */
    public static void func_179090_x() {}
    public static void func_179091_B() {}
    public static void func_179101_C() {}
    public static void func_179142_g() {}
    public static void func_179119_h() {}
    public static void func_179129_p() {}

    public enum SourceFactor { ONE, ZERO, SRC_ALPHA, ONE_MINUS_SRC_ALPHA }

    public enum DestFactor { ONE, ZERO, SRC_ALPHA, ONE_MINUS_SRC_ALPHA }

    public enum FogMode { LINEAR, EXP, EXP2 }
}
