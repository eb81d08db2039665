package com.calvaro.client.render;

import java.nio.FloatBuffer;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.entity.EntityLivingBase;

/**
 * Brightness setup shared by the renderers of adapting parasites: a hit the parasite resisted
 * tints it with its adaptation colour instead of the usual hurt colour.
 */
public class MalleableHelper {

    /**
     * Tint for a hit resisted within the point cap (hit status 1).
     */
    private static final int COLOR_RESISTED = 0x3F8CFC;
    /**
     * Tint for a hit resisted past the point cap (hit status 2), the colour of a full resistance.
     */
    private static final int COLOR_RESISTED_CAP = 0x8403FC;

    /**
     * While the entity is still invulnerable from a hit with a non-zero hit status, its adaptation
     * colour is used; otherwise a visible colour multiplier (alpha above zero) is used. The chosen
     * colour goes into the buffer and the brightness texture is bound on the lightmap unit.
     * Returns false when no tint applies, leaving the caller's own setup in place; on true the
     * caller unsets the tint after drawing.
     */
    public static boolean setBrightness(EntityLivingBase living, int colorMultiplier, byte hitStatus, boolean combineTextures, DynamicTexture texture, FloatBuffer buffer) {
        int color;
        float alpha;
        if (living.field_70172_ad > 0 && hitStatus > 0) {
            color = hitStatus == 1 ? COLOR_RESISTED : COLOR_RESISTED_CAP;
            alpha = 0.4F;
        } else if ((colorMultiplier >> 24 & 255) > 0) {
            color = colorMultiplier;
            alpha = (colorMultiplier >> 24 & 255) / 255F;
        } else {
            return false;
        }

        buffer.position(0);
        buffer.put((color >> 16 & 255) / 255F);
        buffer.put((color >> 8 & 255) / 255F);
        buffer.put((color & 255) / 255F);
        // Without combined textures the tint covers the texture fully.
        buffer.put(combineTextures ? alpha : 1F);
        buffer.flip();

        GlStateManager.func_179138_g(OpenGlHelper.field_77476_b);
        GlStateManager.func_179144_i(texture.func_110552_b());
        GlStateManager.func_179138_g(OpenGlHelper.field_77478_a);
        return true;
    }
}
