// Stand-in for Minecraft 1.12.2 (net.minecraft.client.shader.Framebuffer): written from the mod's calls; not the real class.
package net.minecraft.client.shader;

public class Framebuffer {
    public int field_147621_c;
    public int field_147618_d;

    public Framebuffer(int width, int height) {
        this.field_147621_c = width;
        this.field_147618_d = height;
    }
}
