// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.entity.RenderEntityItem): written from the mod's calls; not the real class.
package net.minecraft.client.renderer.entity;

public class RenderEntityItem extends Render<net.minecraft.entity.item.EntityItem> {
}
