// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.texture.DynamicTexture): written from the mod's calls; not the real class.
package net.minecraft.client.renderer.texture;

public class DynamicTexture extends AbstractTexture {
    public DynamicTexture(int textureWidth, int textureHeight) {}
}
