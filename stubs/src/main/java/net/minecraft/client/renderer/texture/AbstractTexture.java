// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.texture.AbstractTexture): written from the mod's calls; not the real class.
package net.minecraft.client.renderer.texture;

/** Texture ids are handed out in order; no GL texture exists. */
public abstract class AbstractTexture implements ITextureObject {
    private static int nextId = 1;
    protected int field_110553_a = -1;

    @Override
    public void func_174936_b(boolean blur, boolean mipmap) {}

    @Override
    public void func_174935_a() {}

    @Override
    public int func_110552_b() {
        if (field_110553_a == -1) field_110553_a = nextId++;
        return field_110553_a;
    }
}
