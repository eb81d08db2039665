// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.entity.RenderLivingBase): written from the mod's calls; not the real class.
package net.minecraft.client.renderer.entity;

public abstract class RenderLivingBase<T extends net.minecraft.entity.EntityLivingBase> extends Render<T> {
}
