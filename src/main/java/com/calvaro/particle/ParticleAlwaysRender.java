/*
 * Draws a camera-facing textured quad at full brightness with depth testing off, so the particle
 * shows through blocks, and removes it after a fixed number of ticks. Subclasses supply the
 * texture and may override getUV and getScale, which the render method calls once per frame before
 * building the four vertices. The render method binds its own texture and begins and draws its own
 * buffer, which matches the custom render layer it reports.
 */
package com.calvaro.particle;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public abstract class ParticleAlwaysRender extends Particle {

    /**
     * Element order must match the per-vertex call chain below: position, texture, color,
     * lightmap, normal, then a padding byte.
     */
    private static final VertexFormat VERTEX_FORMAT = new VertexFormat().func_181721_a(DefaultVertexFormats.field_181713_m).func_181721_a(DefaultVertexFormats.field_181715_o).func_181721_a(DefaultVertexFormats.field_181714_n).func_181721_a(DefaultVertexFormats.field_181716_p).func_181721_a(DefaultVertexFormats.field_181717_q).func_181721_a(DefaultVertexFormats.field_181718_r);

    /**
     * The color arguments go into the particle's color fields unchanged; lifetime is fixed at 16
     * with the age counter starting at 0.
     */
    public ParticleAlwaysRender(World world, double x, double y, double z, float r, float g, float b, float a) {
        super(world, x, y, z);
        this.field_70552_h = r;
        this.field_70553_i = g;
        this.field_70551_j = b;
        this.field_82339_as = a;
        this.field_70547_e = 16;
        this.field_70546_d = 0;
    }

    public abstract ResourceLocation getTex();

    /**
     * Returns {u0, u1, v0, v1} in that order; the default covers the whole bound texture.
     */
    public float[] getUV(Entity entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
        return new float[]{0, 1, 0, 1};
    }

    /**
     * Multiplies the camera rotation vectors, so each corner lies scale units from the centre
     * along them.
     */
    public float getScale(Entity entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
        return 1.0f;
    }

    @Override
    public void func_180434_a(BufferBuilder buffer, Entity entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {

        // The matrix push, alpha enable and depth disable here are undone in reverse order after
        // drawing; leaving depth off would affect everything rendered later.
        GlStateManager.func_179094_E();
        GlStateManager.func_179141_d();
        GlStateManager.func_179097_i();

        // Binds the subclass texture directly instead of using the shared particle atlas.
        Minecraft.func_71410_x().func_110434_K().func_110577_a(getTex());

        float[] UV = getUV(entityIn, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
        final float u0 = UV[0];
        final float u1 = UV[1];
        final float v0 = UV[2];
        final float v1 = UV[3];

        final float scale = getScale(entityIn, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);

        // Interpolates between the previous and current position and subtracts the camera offset;
        // for example, previous x 10, current x 12 and partialTicks 0.25 give 10.5 before the
        // offset.
        final float renderX = (float) (this.field_187123_c + (this.field_187126_f - this.field_187123_c) * partialTicks - field_70556_an);
        final float renderY = (float) (this.field_187124_d + (this.field_187127_g - this.field_187124_d) * partialTicks - field_70554_ao);
        final float renderZ = (float) (this.field_187125_e + (this.field_187128_h - this.field_187125_e) * partialTicks - field_70555_ap);
        final int lightmapX = 0;
        final int lightmapY = 240;

        // Mode 7 is GL_QUADS, so the four vertices below form one quad, wound around the centre
        // using the camera rotation vectors.
        buffer.func_181668_a(7, VERTEX_FORMAT);
        // Lightmap coordinates (0, 240) give full brightness regardless of surrounding light.
        buffer.func_181662_b(renderX - rotationX * scale - rotationXY * scale, renderY - rotationZ * scale, renderZ - rotationYZ * scale - rotationXZ * scale)
                .func_187315_a(u1, v1).func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_187314_a(0, 240)
                .func_181663_c(0.0F, 1.0F, 0.0F).func_181675_d();
        buffer.func_181662_b(renderX - rotationX * scale + rotationXY * scale, renderY + rotationZ * scale, renderZ - rotationYZ * scale + rotationXZ * scale)
                .func_187315_a(u1, v0).func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_187314_a(0, 240)
                .func_181663_c(0.0F, 1.0F, 0.0F).func_181675_d();
        buffer.func_181662_b(renderX + rotationX * scale + rotationXY * scale, renderY + rotationZ * scale, renderZ + rotationYZ * scale + rotationXZ * scale)
                .func_187315_a(u0, v0).func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_187314_a(0, 240)
                .func_181663_c(0.0F, 1.0F, 0.0F).func_181675_d();
        buffer.func_181662_b(renderX + rotationX * scale - rotationXY * scale, renderY - rotationZ * scale, renderZ + rotationYZ * scale - rotationXZ * scale)
                .func_187315_a(u0, v1).func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_187314_a(0, 240)
                .func_181663_c(0.0F, 1.0F, 0.0F).func_181675_d();

        // Draws immediately so the state changes above apply only to this quad.
        Tessellator.func_178181_a().func_78381_a();

        GlStateManager.func_179126_j();
        GlStateManager.func_179118_c();
        GlStateManager.func_179121_F();


    }

    /**
     * Applies no motion: the previous position is set to the current one, so the quad stays put
     * unless a subclass moves it. With the lifetime of 16, the check expires the particle on its
     * 17th update, when the age read before the increment is 16.
     */
    public void func_189213_a() {

        this.field_187123_c = this.field_187126_f;
        this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;

        if (this.field_70546_d++ >= this.field_70547_e) {
            this.func_187112_i();
        }

    }

    /**
     * Layer 3 is the one whose particles start and draw their own buffer, which the render method
     * above does.
     */
    @Override
    public int func_70537_b() {
        return 3;
    }
}
