/*
 * Glow layer whose vanilla entry point forwards to GeckoLib's render with white, so the glow is
 * drawn untinted. render first tests the predicate, then binds the glow texture that
 * GeoRenderMalleable.getGlowTexture derives. It draws the same model again with additive blending
 * at full lightmap brightness, and afterwards puts the lightmap, depth mask and blending back.
 */
package com.calvaro.client.render.entity;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPMalleable;

import java.util.function.Predicate;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.util.Color;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.GeoLayerRenderer;

/**
 * Layer that draws the glow texture of a malleable entity's Geo model at full brightness whenever
 * the given predicate accepts the entity.
 */
@SideOnly(Side.CLIENT)
public class GeoLayerGlowing<T extends EntityPMalleable & IAnimatable> extends GeoLayerRenderer<T> {
    protected final GeoRenderMalleable<T> entity;
    protected final Predicate<T> doGlow;

    public GeoLayerGlowing(GeoRenderMalleable<T> render, Predicate<T> doGlow) {
        super(render);
        this.entity = render;
        this.doGlow = doGlow;
    }

    @Override
    public void func_177141_a(@Nonnull T entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.render(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, Color.WHITE);
    }

    /**
     * Returning false keeps the entity's hurt and colour tint off this layer.
     */
    public boolean func_177142_b() { return false; }

    @Override
    public void render(T entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, Color renderColor) {
        // A rejected entity returns before any GL state is touched, so nothing needs restoring.
        if (!this.doGlow.test(entitylivingbaseIn)) return;

        // The glow texture is derived from the entity's current texture.
        entity.func_110776_a(GeoRenderMalleable.getGlowTexture(entity.getTextureLocation(entitylivingbaseIn)));
        GeoModel model = entity.getGeoModelProvider().getModel(entity.getGeoModelProvider().getModelLocation(entitylivingbaseIn));

        GlStateManager.func_179147_l();
        // ONE, ONE adds the glow colours onto what is already drawn, so black texels in the glow
        // texture leave the body unchanged.
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE);
        GlStateManager.func_179140_f();
        // Invisible entities are drawn without writing depth.
        GlStateManager.func_179132_a(!entitylivingbaseIn.func_82150_aj());

        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 61680.0f, 0.0f);
        GlStateManager.func_179145_e();
        Minecraft.func_71410_x().field_71460_t.func_191514_d(true);

        GlStateManager.func_179094_E();
        // Colour components are scaled from 0..255 to 0..1; from the vanilla entry point, white
        // gives 1, 1, 1, 1.
        entity.render(model, entitylivingbaseIn, partialTicks, renderColor.getRed() / 255f, renderColor.getGreen() / 255f, renderColor.getBlue() / 255f, renderColor.getAlpha() / 255f);
        GlStateManager.func_179121_F();

        Minecraft.func_71410_x().field_71460_t.func_191514_d(false);

        // The lightmap goes back to the entity's packed brightness.
        int i = entitylivingbaseIn.func_70070_b();
        // The low half is one lightmap coordinate and the high half the other: i = 15728880 gives
        // j = 240 and k = 240.
        int j = i % 65536;
        int k = i / 65536;
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, j, k);
        // Depth writes are set back to on and blending to off, not to whatever they were before
        // this layer ran.
        GlStateManager.func_179132_a(true);
        GlStateManager.func_179084_k();
    }
}
