// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.entity.Render): written from the mod's calls; not the real class.
package net.minecraft.client.renderer.entity;

public abstract class Render<T extends net.minecraft.entity.Entity> {
}
