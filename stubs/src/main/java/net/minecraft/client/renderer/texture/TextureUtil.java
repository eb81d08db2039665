// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.texture.TextureUtil): written from the mod's calls; not the real class.
package net.minecraft.client.renderer.texture;

public class TextureUtil {
    public static final DynamicTexture field_111001_a = new DynamicTexture(16, 16);
}
