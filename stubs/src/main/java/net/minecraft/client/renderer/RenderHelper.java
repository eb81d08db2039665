// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.RenderHelper): written from the mod's calls; not the real class.
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void func_74518_a() {}

    public static void func_74519_b() {}
}
