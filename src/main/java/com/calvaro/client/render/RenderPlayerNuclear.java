/*
 * Replaces the player renderer so that no layers are drawn over the body and the brightness pass
 * can be handed to MalleableHelper. The inherited layer-render call is routed to an empty
 * renderLayers. The inherited brightness call is routed to setBrightness, which uses the custom
 * tint only when both config flags are on and the player is an adapting parasite, and otherwise
 * falls back to the superclass.
 */
package com.calvaro.client.render;

import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.util.ParasiteInteractions;

import java.nio.FloatBuffer;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.texture.DynamicTexture;

public class RenderPlayerNuclear extends RenderPlayer {

    /**
     * One 16x16 texture is shared by every instance because it is static, and each brightness call
     * passes it to MalleableHelper.
     */
    private static final DynamicTexture calvaro$TEXTURE_BRIGHTNESS = new DynamicTexture(16, 16);
    /**
     * Four-float buffer owned by this instance and passed along with the shared texture on each
     * call.
     */
    protected FloatBuffer calvaro$brightnessBuffer = GLAllocation.func_74529_h(4);

    public RenderPlayerNuclear(RenderManager renderManager) {
        super(renderManager);
    }

    public RenderPlayerNuclear(RenderManager renderManager, boolean useSmallArms) {
        super(renderManager, useSmallArms);
    }

    // Renders no layers
    protected void renderLayers(AbstractClientPlayer entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scaleIn) {
    }

    /**
     * Swaps the whole inherited layer list for the given one, but the overridden layer pass still
     * draws none of them.
     */
    public void setRenderLayers(List<LayerRenderer<AbstractClientPlayer>> layers) {
        this.field_177097_h = layers;
    }

    /**
     * Calls super's implementation directly rather than the overridden method, so routing the
     * override here causes no recursion. When the player has no ParasitePlayer instance, is not a
     * parasite, cannot adapt, or MalleableHelper returns false, the vanilla setup runs.
     */
    public boolean setBrightness(@Nonnull AbstractClientPlayer living, float partialTicks, boolean combineTextures) {
        if(ConfigMain.bloom.adaptation && ConfigMain.client.adaColors) {
            if(living instanceof AbstractClientPlayer) {
                final ParasitePlayer p = ParasiteInteractions.getInstance(living);
                if(p == null || !p.isParasite() || !p.canAdapt())
                    return super.func_177092_a(living, partialTicks, combineTextures);
                if(MalleableHelper.setBrightness(living, func_77030_a(living, living.func_70013_c(), partialTicks), p.getHitStatus(), combineTextures, calvaro$TEXTURE_BRIGHTNESS, calvaro$brightnessBuffer))
                    return true;
            }
            return super.func_177092_a(living, partialTicks, combineTextures);
        }
        // With either config flag off, the vanilla brightness setup is used.
        return super.func_177092_a(living, partialTicks, combineTextures);
    }

    protected void func_177093_a(AbstractClientPlayer base, float f, float f1, float f2, float f3, float f4, float f5, float f6) {
        renderLayers(base, f, f1, f2, f3, f4, f5, f6);
    }

    /**
     * Every brightness request from the render pipeline enters here and is passed to
     * setBrightness.
     */
    @Override
    public boolean func_177092_a(@Nonnull AbstractClientPlayer base, float f, boolean z) {
        return setBrightness(base, f, z);
    }

}
