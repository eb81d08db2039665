// Stand-in for Minecraft 1.12.2 (net.minecraft.client.resources.IResourceManager): written from the mod's calls; not the real class.
package net.minecraft.client.resources;

public interface IResourceManager {
}
