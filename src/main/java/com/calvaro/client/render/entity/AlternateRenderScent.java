/*
 * Renders parasitic scent entities as a glowing, pulsing model with a "Scent" label, visible only
 * to a local player counted as a parasite or when the one-mind debug option is on. The draw sets a
 * fixed lightmap value and additive blending, renders the model, then restores the lightmap and
 * standard alpha blending so later renders are unaffected.
 */
package com.calvaro.client.render.entity;

import com.dhanantry.scapeandrunparasites.entity.EntityParasiticScent;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.calvaro.client.model.entity.ModelScent;
import com.calvaro.util.ParasiteInteractions;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.culling.ICamera;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;

public class AlternateRenderScent extends Render<EntityParasiticScent> {
    public AlternateRenderScent(RenderManager renderManager) {
        super(renderManager);
    }
    private static final ResourceLocation TEXTURE = new ResourceLocation("calvaro", "textures/entity/scent.png");
    protected ModelScent model = new ModelScent();

    @Override
    public boolean func_177071_a(EntityParasiticScent livingEntity, ICamera camera, double camX, double camY, double camZ) {
        // Adds a visibility condition on top of the normal culling check: the local player must
        // count as a parasite unless debug is enabled.
        return super.func_177071_a(livingEntity, camera, camX, camY, camZ) &&
                (SRPConfigSystems.oneMindDebug || ParasiteInteractions.isParasite(Minecraft.func_71410_x().field_71439_g)
                );
    }

    @Override
    public void func_76986_a(@Nonnull EntityParasiticScent entity, double x, double y, double z, float entityYaw, float partialTicks) {
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
        this.func_147906_a(entity, "Scent", x, y - entity.field_70131_O / 2.0F, z, 32);

        float initj = OpenGlHelper.lastBrightnessX;
        float initk = OpenGlHelper.lastBrightnessY;
        // 0xF0F0 splits into 61680 for the first lightmap coordinate and 0 for the second, a
        // constant that replaces world lighting for this draw; the prior coordinates are saved
        // above so they can be restored.
        int i = 0xF0F0;
        int j = i % 65536;
        int k = i / 65536;

        GlStateManager.func_187401_a(GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE);
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, j, k);

        GlStateManager.func_179147_l();
        GlStateManager.func_179141_d();

        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(x, y + 0.3D, z);
        // Vertical scale swings between 0.5 and 1.0 with sin(age / 6), so the scent pulses about
        // every 38 ticks while its width and depth stay fixed.
        GlStateManager.func_179152_a(1F, 0.75F + 0.25F * MathHelper.func_76126_a((entity.field_70173_aa + partialTicks) / 6F), 1F);

        this.func_180548_c(entity);
        model.func_78088_a(entity, 0F, 0F, entity.field_70173_aa + partialTicks, 0F, 0F, 0.0625F);

        GlStateManager.func_179121_F();

        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, initj, initk);
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        GlStateManager.func_179084_k();
    }

    @Nullable
    @Override
    protected ResourceLocation func_110775_a(EntityParasiticScent entity) {
        return TEXTURE;
    }
}
