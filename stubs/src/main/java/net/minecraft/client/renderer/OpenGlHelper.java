// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.OpenGlHelper): written from the mod's calls; not the real class.
package net.minecraft.client.renderer;

public class OpenGlHelper {
    public static int field_77478_a = 33984;
    public static int field_77476_b = 33985;
    public static float lastBrightnessX;
    public static float lastBrightnessY;

    /** Remembers the lightmap coordinates last set; nothing is drawn. */
    public static void func_77475_a(int target, float x, float y) {
        if (target == field_77476_b) {
            lastBrightnessX = x;
            lastBrightnessY = y;
        }
    }
}
