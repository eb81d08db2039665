// Stand-in for Minecraft 1.12.2 (net.minecraft.client.shader.ShaderGroup): written from the mod's calls; not the real class.
package net.minecraft.client.shader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

/** A post-processing chain; no shader files are read here, so it has no passes. Rendering does nothing. */
public class ShaderGroup {
    private final List<Shader> field_148031_d = new ArrayList<Shader>();

    public ShaderGroup(TextureManager textureManager, IResourceManager resourceManager, Framebuffer mainFramebuffer, ResourceLocation location) throws IOException {}

    public void func_148026_a(int width, int height) {}

    public void func_148018_a(float partialTicks) {}
}
