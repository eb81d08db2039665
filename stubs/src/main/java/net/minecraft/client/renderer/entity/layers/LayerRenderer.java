// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.entity.layers.LayerRenderer): written from the mod's calls; not the real class.
package net.minecraft.client.renderer.entity.layers;

public interface LayerRenderer<E extends net.minecraft.entity.EntityLivingBase> {
}
