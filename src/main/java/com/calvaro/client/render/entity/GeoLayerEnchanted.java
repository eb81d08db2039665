/*
 * Draws an extra glint pass over GeckoLib-rendered malleable parasites for which the supplied
 * predicate holds. The vanilla layer hook forwards to the GeckoLib render with white; that pass
 * re-renders the entity's own GeoModel with the glint texture, a fixed lightmap value and a tint
 * that pulses with age, then puts lightmap, blending, depth writes and colour back.
 */
package com.calvaro.client.render.entity;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPMalleable;

import java.util.function.Predicate;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.util.Color;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.GeoLayerRenderer;

@SideOnly(Side.CLIENT)
public class GeoLayerEnchanted<T extends EntityPMalleable & IAnimatable> extends GeoLayerRenderer<T> {
    /**
     * Renderer that owns this layer; used to bind the glint texture, look up the entity's model
     * and draw the second pass.
     */
    protected final GeoRenderMalleable<T> entity;
    /**
     * Decides per entity and per frame whether the glint is drawn at all.
     */
    protected final Predicate<T> doEnchant;

    public static final ResourceLocation PARASITE_GLINT = new ResourceLocation("calvaro", "textures/entity/enchant_glint.png");

    public GeoLayerEnchanted(GeoRenderMalleable<T> render, Predicate<T> doEnchant) {
        super(render);
        this.entity = render;
        this.doEnchant = doEnchant;
    }

    @Override
    public void func_177141_a(@Nonnull T entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.render(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, Color.WHITE);
    }

    // The layer's textures are not combined with the entity's own
    public boolean func_177142_b() { return false; }

    @Override
    public void render(T entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, Color renderColor) {
        if (!this.doEnchant.test(entitylivingbaseIn)) return;

        entity.func_110776_a(PARASITE_GLINT);
        GeoModel model = entity.getGeoModelProvider().getModel(entity.getGeoModelProvider().getModelLocation(entitylivingbaseIn));

        // render enchantment glint from the foil bit
        GlStateManager.func_179147_l();
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        GlStateManager.func_179141_d();
        GlStateManager.func_179140_f();
        // Depth writes are off for invisible entities, so the overlay does not hide what lies
        // behind them.
        GlStateManager.func_179132_a(!entitylivingbaseIn.func_82150_aj());

        // A fixed lightmap value of 61680, 0 replaces the entity's own lighting, so the glint does
        // not follow world light.
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 61680.0f, 0.0f);
        GlStateManager.func_179145_e();
        GlStateManager.func_179131_c(1, 1, 1, 1);
        Minecraft.func_71410_x().field_71460_t.func_191514_d(true);

        // overlay layer, pulsing with the entity's age
        GlStateManager.func_179094_E();
        float age = entitylivingbaseIn.field_70173_aa + partialTicks;
        // Tint for the second render: red 0, green from the layer colour, blue |sin(age / 30)| and
        // alpha from 0.4 to 0.5; with white and age near 47 ticks (sin = 1) this gives 0, 1, 1,
        // 0.5, so the glint shifts between green and cyan.
        entity.render(model, entitylivingbaseIn, partialTicks, 0F, renderColor.getGreen() / 255f, (Math.abs(MathHelper.func_76126_a(age / 30f))) * renderColor.getBlue() / 255f, 0.4f + (0.1f * Math.abs(MathHelper.func_76126_a(age / 30f))));
        GlStateManager.func_179121_F();

        Minecraft.func_71410_x().field_71460_t.func_191514_d(false);

        // reset some of the render settings
        int i = entitylivingbaseIn.func_70070_b();
        // The packed brightness keeps the first lightmap coordinate in the low 16 bits and the
        // second in the high bits; this puts the entity's own lighting back.
        int j = i % 65536;
        int k = i / 65536;

        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, j, k);
        GlStateManager.func_179084_k();
        GlStateManager.func_179132_a(true);
        GlStateManager.func_179131_c(renderColor.getRed() / 255f, renderColor.getGreen() / 255f, renderColor.getBlue() / 255f, renderColor.getAlpha() / 255f);
    }
}
