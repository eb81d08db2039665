// Stand-in for Minecraft 1.12.2 (net.minecraft.client.resources.IReloadableResourceManager): written from the mod's calls; not the real class.
package net.minecraft.client.resources;

public interface IReloadableResourceManager extends IResourceManager {
    void func_110542_a(IResourceManagerReloadListener listener);
}
