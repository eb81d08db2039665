package com.calvaro.client.model.entity;

import com.calvaro.SRPCCompat;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.util.ParasiteInteractions;

import java.util.Arrays;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

/**
 Biped model for players whose parts can be rendered attached to the parts of a parent {@link ModelPlayer}.
 Rotation values are stored once and then replayed on later renders.
 */
public abstract class ModelBipedExtended extends ModelBiped {

    private ModelPlayer parent = null;
    /**
     * Sized by pushLength. More pushValue calls than that in one render throw
     * ArrayIndexOutOfBoundsException.
     */
    private final float[] rotationStore;

    public ModelBipedExtended(int texWidth, int texHeight, int pushLength) {
        this.field_78090_t = texWidth;
        this.field_78089_u = texHeight;
        this.rotationStore = new float[pushLength];
        // Filled with 1, so any slot that was never stored replays as 1.
        Arrays.fill(rotationStore, 1);
        this.field_78116_c = new ModelRenderer(this, 0, 0);
        this.field_178720_f = new ModelRenderer(this, 32, 0);
        this.field_78115_e = new ModelRenderer(this, 16, 16);
        this.field_178723_h = new ModelRenderer(this, 40, 16);
        this.field_178724_i = new ModelRenderer(this, 40, 16);
        this.field_178724_i.field_78809_i = true;
        this.field_178721_j = new ModelRenderer(this, 0, 16);

        this.field_178722_k = new ModelRenderer(this, 0, 16);
        this.field_178722_k.field_78809_i = true;
    }



    // once set, pushValue replays the stored values instead of storing new ones
    private boolean locked = false;
    private int index = 0;
    /**
     * index advances on every call and is reset at the start of each render. Pushes must therefore
     * happen in the same order every time for replayed slots to line up.
     */
    protected float pushValue(float in) {
        if (locked) return rotationStore[index++];
        return rotationStore[index++] = in;
    }
    @Override
    @ParametersAreNonnullByDefault
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Only players that have a parasite capability are drawn. Anything else renders nothing.
        if (!(entityIn instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) entityIn;

        ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
        if (parasitePlayer == null) return;

        // Reset here as well as in applyRotations, so overrides that skip super still start at
        // slot 0.
        index = 0;

        applyRotations(player, parasitePlayer, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        // Set after the first applyRotations, so the first render stores values and every later
        // render replays them. Nothing shown here clears it.
        this.locked = true;
        // With no parent pushed, all parts are drawn by the default biped rendering.
        if (this.parent == null) {
            // defer to default rendering
            super.func_78088_a(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        }
        else {
            // This translation is not wrapped in a push/pop, so it stays in effect for the rest of
            // this call's drawing.
            if (entityIn.func_70093_af()) { GlStateManager.func_179137_b(0, 0.2, 0); }
            renderWithPost(field_78115_e, parent.field_78115_e, scale);
            // compat hooks
            if (SRPCCompat.rfp2.actClient(entityIn) != null) return;
            if (SRPCCompat.electrobobsWizardry.actClient(this, parent, scale) == null) {
                renderWithPostShowCheck(field_78116_c, parent.field_78116_c, scale);
            }
        }
    }

    protected float interpolateRotation(float prevYawOffset, float yawOffset, float partialTicks)
    {
        // The difference is wrapped into [-180, 180) before interpolating. For example, prev 170
        // and yaw -170 give -340, which becomes 20. At partialTicks 0.5 the result is 180, not 0.
        float f = yawOffset - prevYawOffset;

        for (; f < -180.0F; f += 360.0F)
        {
            ;
        }

        while (f >= 180.0F)
        {
            f -= 360.0F;
        }

        return prevYawOffset + partialTicks * f;
    }

    // overridden by subclasses to set up the part rotations before rendering
    protected void applyRotations(EntityPlayer player, ParasitePlayer parasitePlayer, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.index = 0;
    }

    /**
     Renders a model renderer from the target model renderer onto the same coordinates as the parent. Its visibility is
     pushed and popped as necessary around the rendering calls.
     */
    public void renderWithPost(ModelRenderer modelRenderer, ModelRenderer parentRenderer, float scale) {
        // Skipped when the parent part is hidden or not shown, so the attached part follows the
        // parent's visibility.
        if (parentRenderer.field_78807_k || !parentRenderer.field_78806_j) return;
        renderWithPostBrashly(modelRenderer, parentRenderer, scale);
    }

    /**
     See {@link #renderWithPost(ModelRenderer, ModelRenderer, float)}. Only checks whether the parent is shown,
     ignoring whether it is hidden.
     */
    public void renderWithPostShowCheck(ModelRenderer modelRenderer, ModelRenderer parentRenderer, float scale) {
        if (!parentRenderer.field_78806_j) {
            return;
        }
        renderWithPostBrashly(modelRenderer, parentRenderer, scale);
    }

    /**
     See {@link #renderWithPost(ModelRenderer, ModelRenderer, float)}.
     */
    public void renderWithPostBrashly(ModelRenderer modelRenderer, ModelRenderer parentRenderer, float scale) {
        boolean tempShowModel = parentRenderer.field_78806_j;
        boolean tempHidden = parentRenderer.field_78807_k;
        // postRender applies the parent's transform only when the part is shown and not hidden.
        // Both flags are forced here and restored afterwards, so the parent's own state is left
        // unchanged.
        parentRenderer.field_78806_j = true;
        parentRenderer.field_78807_k = false;
        // The matrix push/pop keeps the parent's transform from leaking into later parts.
        GlStateManager.func_179094_E();
        parentRenderer.func_78794_c(scale);
        modelRenderer.func_78785_a(scale);
        GlStateManager.func_179121_F();
        parentRenderer.field_78806_j = tempShowModel;
        parentRenderer.field_78807_k = tempHidden;
    }

    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    /**
     * Callers pair this with popModelPlayer around a render. Until then the parts attach to this
     * parent.
     */
    public void pushModelPlayer(ModelPlayer model) {
        this.parent = model;
    }

    public void popModelPlayer() {
        this.parent = null;
    }
}
