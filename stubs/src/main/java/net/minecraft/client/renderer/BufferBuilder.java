// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.BufferBuilder): written from the mod's calls; not the real class.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

/** Vertices are accepted and dropped; only begin/draw pairing is checked. */
public class BufferBuilder {
    private boolean drawing;

    public void func_181668_a(int glMode, VertexFormat format) {
        if (drawing) throw new IllegalStateException("Already building!");
        drawing = true;
    }

    void finishDrawing() {
        if (!drawing) throw new IllegalStateException("Not building!");
        drawing = false;
    }

    public void func_178969_c(double x, double y, double z) {}

    public BufferBuilder func_181662_b(double x, double y, double z) { return this; }

    public BufferBuilder func_187315_a(double u, double v) { return this; }

    public BufferBuilder func_181666_a(float r, float g, float b, float a) { return this; }

    public BufferBuilder func_187314_a(int skyLight, int blockLight) { return this; }

    public BufferBuilder func_181663_c(float x, float y, float z) { return this; }

    public void func_181675_d() {}
}
