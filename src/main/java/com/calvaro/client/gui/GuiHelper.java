/*
 * Static drawing helpers for textured GUI quads. The scaled image methods centre a texture region
 * on (x, y), and drawImageAtUpperLeft turns a top-left corner into that centre point before
 * delegating. The bloom icon helpers pick one 16-pixel cell from a strip according to the bloom
 * level. The two quad builders each emit four vertices that carry position, texture coordinates
 * and a colour whose alpha is the opacity. updateMallScreen refreshes an open GuiMalleability
 * screen's resource buttons.
 */
package com.calvaro.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class GuiHelper {
    /**
     * The callers below treat this texture as 176 by 16 pixels, which is 11 cells of 16 that cover
     * bloom levels 0 through 10.
     */
    public static final ResourceLocation BLOOM_ICON = new ResourceLocation("calvaro", "textures/gui/bloom.png");
    public static final int MAX_SHOWABLE_BLOOM = 10;
    public static final int MAX_FACTORY_BLOOM = 6;

    /**
     * The translation subtracts scale times half the size, so after scaling the region's centre
     * lands on (x, y). Example: width 16, scale 2 and x 100 translate to 84, and the 32-pixel-wide
     * quad spans 84 to 116. The rotation is applied after the scale, about the z axis at the
     * translated origin, which is the quad's corner.
     */
    public static void drawImageAtScaleWithRotation(Minecraft mc, ResourceLocation image, double x, double y, float u, float v, int texWidth, int texHeight, int width, int height, float scale, float angle, float opacity) {
        GlStateManager.func_179094_E();
        GlStateManager.func_179141_d();
        GlStateManager.func_179131_c(1f, 1f, 1f, opacity);
        mc.field_71446_o.func_110577_a(image);
        GlStateManager.func_179137_b(x - (scale * (width / 2d)), y - (scale * (height / 2d)), 0);
        GlStateManager.func_179152_a(scale, scale, scale);
        GlStateManager.func_179114_b(angle, 0.0F, 0.0F, 1.0F);
        Gui.func_146110_a(0, 0, u, v, width, height, texWidth, texHeight);
        // The colour is reset to opaque white before the pop so that later drawing is not tinted
        // or faded by this call's opacity.
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
        GlStateManager.func_179121_F();
    }

    public static void drawImageAtScale(Minecraft mc, ResourceLocation image, double x, double y, float u, float v, int texWidth, int texHeight, int width, int height, float scale, float opacity) {
        GlStateManager.func_179094_E();
        GlStateManager.func_179141_d();
        mc.field_71446_o.func_110577_a(image);
        GlStateManager.func_179137_b(x - (scale * (width / 2d)), y - (scale * (height / 2d)), 0);
        GlStateManager.func_179152_a(scale, scale, scale);
        // Opacity is applied twice: once in the global colour and once as the per-vertex alpha
        // passed to the quad builder.
        GlStateManager.func_179131_c(1f, 1f, 1f, opacity);
        drawModalRectWithCustomSizedTextureAlpha(0, 0, u, v, width, height, texWidth, texHeight, opacity);
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
        GlStateManager.func_179121_F();
    }

    /**
     * Converts pixel coordinates into 0 to 1 texture coordinates by multiplying by the reciprocal
     * of the texture size. Example: u 32, width 16 and texture width 176 give a horizontal range
     * from 32/176 to 48/176. Mode 7 is the OpenGL quads mode, and the four vertices run
     * bottom-left, bottom-right, top-right, top-left, each carrying the alpha.
     */
    public static void drawModalRectWithCustomSizedTextureAlpha(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight, float alpha) {
        float f = 1.0F / textureWidth;
        float f1 = 1.0F / textureHeight;
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferbuilder = tessellator.func_178180_c();
        bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181709_i);
        bufferbuilder.func_181662_b((double)x, (double)(y + height), 0.0D).func_187315_a((double)(u * f), (double)((v + (float)height) * f1)).func_181666_a(1,1,1,alpha).func_181675_d();
        bufferbuilder.func_181662_b((double)(x + width), (double)(y + height), 0.0D).func_187315_a((double)((u + (float)width) * f), (double)((v + (float)height) * f1)).func_181666_a(1,1,1,alpha).func_181675_d();
        bufferbuilder.func_181662_b((double)(x + width), (double)y, 0.0D).func_187315_a((double)((u + (float)width) * f), (double)(v * f1)).func_181666_a(1,1,1,alpha).func_181675_d();
        bufferbuilder.func_181662_b((double)x, (double)y, 0.0D).func_187315_a((double)(u * f), (double)(v * f1)).func_181666_a(1,1,1,alpha).func_181675_d();
        tessellator.func_78381_a();
    }

    /**
     * Binds the atlas at TextureMap.field_110575_b and takes the corner texture coordinates from
     * the sprite itself, so there is no u/v or texture-size argument. The vertex order and alpha
     * match the custom-size builder above.
     */
    public static void drawModalRectWithTextureAtlasSpriteAlpha(int x, int y, TextureAtlasSprite sprite, int width, int height, float alpha) {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(TextureMap.field_110575_b);
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferbuilder = tessellator.func_178180_c();
        bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181709_i);
        bufferbuilder.func_181662_b((double)x, (double)(y + height), 0.0D).func_187315_a((double)sprite.func_94209_e(), (double)sprite.func_94210_h()).func_181666_a(1,1,1,alpha).func_181675_d();
        bufferbuilder.func_181662_b((double)(x + width), (double)(y + height), 0.0D).func_187315_a((double)sprite.func_94212_f(), (double)sprite.func_94210_h()).func_181666_a(1,1,1,alpha).func_181675_d();
        bufferbuilder.func_181662_b((double)(x + width), (double)y, 0.0D).func_187315_a((double)sprite.func_94212_f(), (double)sprite.func_94206_g()).func_181666_a(1,1,1,alpha).func_181675_d();
        bufferbuilder.func_181662_b((double)x, (double)y, 0.0D).func_187315_a((double)sprite.func_94209_e(), (double)sprite.func_94206_g()).func_181666_a(1,1,1,alpha).func_181675_d();
        tessellator.func_78381_a();
    }

    /**
     * Example: x 10 with width 16 becomes a centre x of 18, so an unscaled image occupies 10 to
     * 26. The half-size shift ignores scale, so at other scales the image grows or shrinks around
     * that centre instead of staying pinned at the corner.
     */
    public static void drawImageAtUpperLeft(Minecraft mc, ResourceLocation image, double x, double y, float u, float v, int texWidth, int texHeight, int width, int height, float scale, float opacity) {
        drawImageAtScale(mc, image, x + (width/2d), y + (height/2d), u, v, texWidth, texHeight, width, height, scale, opacity);
    }

    public static void drawBloomIcon(Minecraft mc, int bloom, double x, double y, float scale, float opacity) {
        // Bloom is capped at MAX_SHOWABLE_BLOOM, so bloom 14 uses u 160, the last cell. Negative
        // values are not clamped.
        drawImageAtUpperLeft(mc, BLOOM_ICON, x, y, Math.min(bloom, MAX_SHOWABLE_BLOOM) * 16, 0, 176, 16, 16, 16, scale, opacity);
    }

    public static void drawBloomIconCentered(Minecraft mc, int bloom, double x, double y, float scale, float opacity) {
        drawImageAtScale(mc, BLOOM_ICON, x, y, Math.min(bloom, MAX_SHOWABLE_BLOOM) * 16, 0, 176, 16, 16, 16, scale, opacity);
    }

    /**
     * Uses reference equality, so the screen is refreshed only when both arguments are the same
     * player object and that screen is open.
     */
    public static void updateMallScreen(EntityPlayer player1, EntityPlayer player2) {
        if (player1 == player2 && Minecraft.func_71410_x().field_71462_r instanceof GuiMalleability) {
            ((GuiMalleability)Minecraft.func_71410_x().field_71462_r).updateResButtons();
        }
    }
}
