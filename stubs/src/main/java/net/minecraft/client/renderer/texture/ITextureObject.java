// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.texture.ITextureObject): written from the mod's calls; not the real class.
package net.minecraft.client.renderer.texture;

public interface ITextureObject {
    void func_174936_b(boolean blur, boolean mipmap);

    void func_174935_a();

    int func_110552_b();
}
