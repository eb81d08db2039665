// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.entity.Render): written from the mod's calls; not the real class.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.culling.ICamera;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/** Draws nothing; it binds textures through the render manager's texture manager. */
public abstract class Render<T extends Entity> {
    protected final RenderManager field_76990_c;
    protected float field_76989_e;

    protected Render(RenderManager renderManager) {
        this.field_76990_c = renderManager;
    }

    /** True when the entity's render box is in the camera's view. */
    public boolean func_177071_a(T entity, ICamera camera, double camX, double camY, double camZ) {
        return camera.func_78546_a(entity.func_184177_bl());
    }

    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {}

    protected abstract ResourceLocation func_110775_a(T entity);

    protected boolean func_180548_c(T entity) {
        ResourceLocation location = this.func_110775_a(entity);
        if (location == null) return false;
        this.func_110776_a(location);
        return true;
    }

    public void func_110776_a(ResourceLocation location) {
        this.field_76990_c.field_78724_e.func_110577_a(location);
    }

    protected void func_147906_a(T entity, String text, double x, double y, double z, int maxDistance) {}
}
