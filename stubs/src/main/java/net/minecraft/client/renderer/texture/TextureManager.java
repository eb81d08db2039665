// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.texture.TextureManager): written from the mod's calls; not the real class.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

/** Texture objects by location: binding does nothing. */
public class TextureManager {
    private final Map<ResourceLocation, ITextureObject> mapTextureObjects = new HashMap<ResourceLocation, ITextureObject>();

    public TextureManager(IResourceManager resourceManager) {
    }

    /** Binds the texture at the location, registering an empty one if none is loaded yet. */
    public void func_110577_a(ResourceLocation resource) {
        ITextureObject texture = mapTextureObjects.get(resource);
        if (texture == null) {
            texture = new DynamicTexture(16, 16);
            this.func_110579_a(resource, texture);
        }
        GlStateManager.func_179144_i(texture.func_110552_b());
    }

    public boolean func_110579_a(ResourceLocation location, ITextureObject textureObj) {
        mapTextureObjects.put(location, textureObj);
        return true;
    }

    public ITextureObject func_110581_b(ResourceLocation location) {
        return mapTextureObjects.get(location);
    }
}
