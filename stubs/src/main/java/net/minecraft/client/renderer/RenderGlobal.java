// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.RenderGlobal): written from the mod's calls; not the real class.
package net.minecraft.client.renderer;

public class RenderGlobal {
    public void func_72712_a() {}
}
