/*
 * Adds a parasite body over players whose ParasitePlayer capability marks them as a parasite,
 * using either the old bloom-staged model and textures or the newer models array, chosen by a
 * client config flag. Both paths copy the player renderer's pose into the chosen model, draw the
 * base texture under the player's own lighting, may draw an additive glow pass through
 * renderGlowing, then restore the saved lightmap. pushModelPlayer and popModelPlayer bracket each
 * draw, and when adaptive colours were applied the hurt colour is unset at the end.
 */
package com.calvaro.client.render.entity;

import com.calvaro.capability.ParasitePlayer;
import com.calvaro.client.model.entity.ModelBipedExtended;
import com.calvaro.client.model.entity.ModelParasitePlayer;
import com.calvaro.client.model.entity.ModelVagrant;
import com.calvaro.client.render.MalleableHelper;
import com.calvaro.config.ConfigMain;
import com.calvaro.util.ParasiteInteractions;

import java.nio.FloatBuffer;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;

import software.bernie.geckolib3.renderers.geo.RenderHurtColor;

public class LayerParasitePlayer implements LayerRenderer<EntityPlayer> {

    protected final RenderPlayer renderer;
    /**
     * This texture and the buffer below are handed to MalleableHelper.setBrightness for the
     * adaptive colour effect; the texture is static, so all layer instances share it.
     */
    private static final DynamicTexture TEXTURE_BRIGHTNESS = new DynamicTexture(16, 16);
    protected FloatBuffer brightnessBuffer = GLAllocation.func_74529_h(4);

    public LayerParasitePlayer(RenderPlayer render, boolean smallArms) {
        this.renderer = render;
        this.zero = new ModelVagrant();
        this.oldModel = new ModelParasitePlayer(0F, smallArms);
        // Both slots hold the same ModelVagrant, so every bloom level draws the same model.
        this.models = new ModelBipedExtended[]{
                zero, zero
        };
    }

    /**
     * Only one entry, so the clamped bloom index always picks vagrant.png.
     */
    protected final ResourceLocation[] TEXTURES_PARASITE_PLAYER = new ResourceLocation[]{
            new ResourceLocation("calvaro", "textures/entity/vagrant.png")
    };

    protected final ResourceLocation[] OLD_TEXTURES_PARASITE_PLAYER = new ResourceLocation[] {
            new ResourceLocation("calvaro", "textures/entity/paraplayer0.png"),
            new ResourceLocation("calvaro", "textures/entity/paraplayer1.png"),
            new ResourceLocation("calvaro", "textures/entity/paraplayer2.png"),
            new ResourceLocation("calvaro", "textures/entity/paraplayer3.png"),
            new ResourceLocation("calvaro", "textures/entity/paraplayer4.png")
    };

    public final ModelBipedExtended[] models;
    public ModelParasitePlayer oldModel;
    public ModelBipedExtended zero;

    @Override
    @ParametersAreNonnullByDefault
    public void func_177141_a(EntityPlayer player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
        if (parasitePlayer == null) return;
        // Nothing is drawn for non-parasites, players hiding their form, or spectators.
        if (!parasitePlayer.isParasite() || parasitePlayer.isHiding() || player.func_175149_v()) return;

        // Other players are tested by whether they are invisible to the local player; the local
        // player is tested by its own invisible flag.
        boolean invis = (Minecraft.func_71410_x().field_71439_g != player) ? player.func_98034_c(Minecraft.func_71410_x().field_71439_g) : player.func_82150_aj();
        if (invis) return;

        if (ConfigMain.client.oldModel) {
            // Copies attributes from the player's main model and primes limb animation before
            // pushModelPlayer, which is paired with popModelPlayer at the end of this branch.
            this.oldModel.func_178686_a(this.renderer.func_177087_b());
            this.oldModel.func_78086_a(player, limbSwing, limbSwingAmount, partialTicks);
            this.oldModel.pushModelPlayer(this.renderer.func_177087_b());

            float[] last = {OpenGlHelper.lastBrightnessX, OpenGlHelper.lastBrightnessY};
            GlStateManager.func_179145_e();
            GlStateManager.func_179091_B();
            // Lighting, normal rescaling and no backface culling for the body pass; the previous
            // lightmap coordinates are kept in last for the restore at the end.
            GlStateManager.func_179129_p();

            int i = player.func_70070_b();
            int j = i % 65536;
            int k = i / 65536;
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, j, k);

            // Adaptive colours apply only when the parasite can adapt and the client option is on;
            // bright records whether setBrightness applied, so RenderHurtColor.unset runs only
            // then.
            boolean bright = parasitePlayer.canAdapt() && ConfigMain.client.adaColors && MalleableHelper.setBrightness(player, 0, parasitePlayer.getHitStatus(), true, TEXTURE_BRIGHTNESS, brightnessBuffer);

            // Bloom is shifted down by 2 and clamped to 0..4: bloom 2 or lower uses paraplayer0,
            // bloom 4 uses paraplayer2, bloom 6 or more uses paraplayer4.
            ResourceLocation tex = OLD_TEXTURES_PARASITE_PLAYER[MathHelper.func_76125_a(parasitePlayer.getBloom() - 2, 0, OLD_TEXTURES_PARASITE_PLAYER.length - 1)];
            Minecraft.func_71410_x().field_71446_o.func_110577_a(tex);

            GlStateManager.func_179094_E();
            this.oldModel.func_78088_a(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
            GlStateManager.func_179121_F();

            // The old model glows only above bloom 5; the newer path below always draws the glow
            // pass.
            if (parasitePlayer.getBloom() > 5) {
                GlStateManager.func_179094_E();
                this.renderGlowing(this.oldModel, player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, tex);
                GlStateManager.func_179121_F();
            }

            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, last[0], last[1]);
            if (bright) RenderHurtColor.unset();

            this.oldModel.popModelPlayer();
            return;
        }

        // Bloom clamped to 0..1 indexes models, so any bloom of 1 or more uses the last entry.
        ModelBipedExtended model = this.models[MathHelper.func_76125_a(parasitePlayer.getBloom(), 0, this.models.length - 1)];
        model.func_178686_a(this.renderer.func_177087_b());
        model.func_78086_a(player, limbSwing, limbSwingAmount, partialTicks);
        model.pushModelPlayer(this.renderer.func_177087_b());

        float[] last = {OpenGlHelper.lastBrightnessX, OpenGlHelper.lastBrightnessY};
        GlStateManager.func_179145_e();
        GlStateManager.func_179091_B();
        GlStateManager.func_179129_p();

        int i = player.func_70070_b();
        int j = i % 65536;
        int k = i / 65536;
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, j, k);

        boolean bright = parasitePlayer.canAdapt() && ConfigMain.client.adaColors && MalleableHelper.setBrightness(player, 0, parasitePlayer.getHitStatus(), true, TEXTURE_BRIGHTNESS, brightnessBuffer);

        ResourceLocation tex = TEXTURES_PARASITE_PLAYER[MathHelper.func_76125_a(parasitePlayer.getBloom(), 0, TEXTURES_PARASITE_PLAYER.length - 1)];
        Minecraft.func_71410_x().field_71446_o.func_110577_a(tex);

        GlStateManager.func_179094_E();
        model.func_78088_a(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        GlStateManager.func_179121_F();

        GlStateManager.func_179094_E();
        this.renderGlowing(model, player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, tex);
        GlStateManager.func_179121_F();

        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, last[0], last[1]);
        if (bright) RenderHurtColor.unset();

        model.popModelPlayer();
    }

    /**
     * Draws the model again with the glow counterpart of tex, blended additively (ONE, ONE) at a
     * fixed lightmap value, so the glow adds light over the base pass instead of covering it.
     */
    protected void renderGlowing(ModelBase model, EntityPlayer player, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, ResourceLocation tex) {
        Minecraft.func_71410_x().field_71446_o.func_110577_a(GeoRenderMalleable.getGlowTexture(tex));

        GlStateManager.func_179147_l();
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE);
        GlStateManager.func_179140_f();
        // A player who is invisible yet passed the visibility check in the caller is drawn without
        // depth writes.
        GlStateManager.func_179132_a(!player.func_82150_aj());

        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 61680.0F, 0.0F);
        GlStateManager.func_179145_e();
        GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
        Minecraft.func_71410_x().field_71460_t.func_191514_d(true);

        model.func_78088_a(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        Minecraft.func_71410_x().field_71460_t.func_191514_d(false);

        int i = player.func_70070_b();
        int j = i % 65536;
        int k = i / 65536;
        // Puts the lightmap back to the player's own brightness, low 16 bits first and high bits
        // second; the caller then restores its own saved values.
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, j, k);
        GlStateManager.func_179132_a(true);
        GlStateManager.func_179084_k();
    }

    @Override
    public boolean func_177142_b() {
        // Textures are not combined with the player's own.
        return false;
    }
}
