// Stand-in for Minecraft 1.12.2 (net.minecraft.client.resources.IResourceManagerReloadListener): written from the mod's calls; not the real class.
package net.minecraft.client.resources;

public interface IResourceManagerReloadListener {
    void func_110549_a(IResourceManager resourceManager);
}
