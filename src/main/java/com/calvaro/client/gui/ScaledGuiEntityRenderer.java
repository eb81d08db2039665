/*
 * Draws a living entity inside a GUI at a scale matched to its height. setEntity recomputes
 * entityScale whenever the entity reference changes, and updateIfDifferent swaps in a fresh
 * instance from a BioCost only when the current one does not match. render hands the drawing to
 * GuiInventory's static method. render2 sets up its own GL transforms and briefly points the
 * entity's rotation fields toward the mouse. It then restores those fields and the GL state.
 */
package com.calvaro.client.gui;

import com.dhanantry.scapeandrunparasites.entity.monster.crude.EntityHost;
import com.dhanantry.scapeandrunparasites.entity.monster.crude.EntityHostII;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityWymo;
import com.calvaro.util.biomass.BioCost;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

public class ScaledGuiEntityRenderer {

    @Nullable
    public EntityLivingBase entity;
    public int defaultScale;
    /**
     * This initialiser runs before the constructor body, so it reads defaultScale as 0. setEntity
     * assigns the real value when it receives a different entity.
     */
    public int entityScale = defaultScale;
    // An approximation of what the average entity's standing height is.
    public static final float ANCHOR_HEIGHT = 1.5F;

    public ScaledGuiEntityRenderer(@Nullable EntityLivingBase entity, int defaultScale) {
        this.defaultScale = defaultScale;
        setEntity(entity);
    }

    public void setEntity(@Nullable EntityLivingBase entity) {
        // Passing the same reference returns early and keeps the current scale.
        if (this.entity == entity) {
            return;
        }

        this.entity = entity;

        if (this.entity != null) {
            // Taller entities get a smaller scale. With defaultScale 30, a height of 3.0 gives a
            // factor of 2 and a scale of 15, and a height of 0.5 gives 90. The result is never
            // below 1.
            float scaleFactor = this.entity.field_70131_O / ANCHOR_HEIGHT;
            this.entityScale = Math.max(1, (int)(this.defaultScale / scaleFactor));
        } else {
            this.entityScale = this.defaultScale;
        }
    }

    public void render2(int x, int y, float mouseX, float mouseY){
        if(entity == null) return;
        // Entities of these three types are skipped and nothing is drawn.
        if(entity instanceof EntityWymo || entity instanceof EntityHost || entity instanceof EntityHostII) return;
        RenderManager renderManager = Minecraft.func_71410_x().func_175598_ae();
        // Records whether depth testing was already on, so it can be checked again during cleanup.
        boolean depth = GL11.glGetBoolean(GL11.GL_DEPTH_TEST);
        if(!depth) GlStateManager.func_179126_j();
        GlStateManager.func_179142_g();
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179094_E();

        GlStateManager.func_179109_b(x , y, 50F);
        // The negative x scale mirrors the model, and the rotations that follow turn it to face
        // the viewer.
        GlStateManager.func_179152_a(-entityScale,entityScale, entityScale);
        GlStateManager.func_179114_b(180.0F, 0.0F, 0.0F, 1.0F);
        GlStateManager.func_179114_b(135.0F, 0.0F, 1.0F, 0.0F);
        // The rotation fields are saved here because the lines below overwrite them just for this
        // draw.
        float yawOffset = entity.field_70761_aq;
        float yaw = entity.field_70177_z;
        float pitch = entity.field_70125_A;
        float prevYawHead = entity.field_70758_at;
        float yawHead = entity.field_70759_as;
        RenderHelper.func_74519_b();
        GlStateManager.func_179114_b(-135.0F, 0.0F, 1.0F, 0.0F);
        // atan keeps the tilt bounded. A mouseY of 40 gives atan(1) × 20 ≈ 15.7 degrees, and no
        // value can exceed about 31.4.
        GlStateManager.func_179114_b(-(float) Math.atan((double) (mouseY / 40.0F)) * 20.0F, 1.0F, 0.0F, 0.0F);

        // Body yaw uses a factor of 20 and head yaw 40, so the head turns twice as far toward the
        // mouse as the body.
        entity.field_70761_aq = (float) Math.atan((double) (mouseX / 40.0F)) * 20.0F;
        entity.field_70177_z = (float) Math.atan((double) (mouseX / 40.0F)) * 40.0F;
        entity.field_70125_A = -(float) Math.atan((double) (mouseY / 40.0F)) * 20.0F;
        entity.field_70759_as = entity.field_70177_z;
        entity.field_70758_at = entity.field_70177_z;
        renderManager.func_178631_a(180.0F);
        renderManager.func_178633_a(false);
        Minecraft.func_71410_x().func_175598_ae().func_188391_a(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F, true);
        renderManager.func_178633_a(true);
        GlStateManager.func_179121_F();
        // Restores the saved rotations so the entity's real state is left unchanged by drawing.
        entity.field_70761_aq = yawOffset;
        entity.field_70125_A = pitch;
        entity.field_70177_z = yaw;
        entity.field_70759_as = yawHead;
        entity.field_70758_at = prevYawHead;
        RenderHelper.func_74518_a();
        GlStateManager.func_179101_C();
        GlStateManager.func_179138_g(OpenGlHelper.field_77476_b);
        GlStateManager.func_179090_x();
        GlStateManager.func_179138_g(OpenGlHelper.field_77478_a);

        if(!depth) GlStateManager.func_179097_i();
        GlStateManager.func_179119_h();
        GlStateManager.func_179147_l();
        GlStateManager.func_179126_j();

        GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);

    }

    public void render(int x, int y, float mouseX, float mouseY) {
        if (this.entity == null) {
            return;
        }
        // Passes offsets from the draw point to the mouse, while render2 takes its mouse values as
        // given.
        GuiInventory.func_147046_a(x, y, this.entityScale, x - mouseX, y - mouseY, this.entity);
    }

    public void updateIfDifferent(@Nullable BioCost bioCost, World world) {
        if (bioCost == null) {
            setEntity(null);
            return;
        }
        // A new instance is made only when there is none or the current one fails
        // BioCost.isInstance. Repeated calls with the same cost keep the same entity and scale.
        if (this.entity == null || !bioCost.isInstance(this.entity)) {
            setEntity(bioCost.newInstance(world));
        }
    }

}
