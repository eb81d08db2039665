/*
 * Draws the patient and reagent slot items of the osmosis tile above its block after the base geo
 * model: the patient sits low and the reagent higher, each at half size and spinning about the
 * vertical axis in opposite directions.
 */
package com.calvaro.client.render.entity.tile;

import com.calvaro.client.model.entity.tile.ModelOsmosis;
import com.calvaro.entity.tile.TileEntityOsmosis;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;

public class TileEntityOsmosisRenderer extends PatchedGeoBlockRenderer<TileEntityOsmosis> {

    public TileEntityOsmosisRenderer() {
        super(new ModelOsmosis());
    }

    @Override
    public void postRender(@Nonnull TileEntityOsmosis te, double x, double y, double z, float partialTicks, int destroyStage) {
        // Both stacks are read on every frame from the slot indices the tile entity exposes as
        // constants.
        ItemStack reagent = te.func_70301_a(TileEntityOsmosis.REAGENT);
        ItemStack patient = te.func_70301_a(TileEntityOsmosis.PATIENT);
        RenderItem ri = Minecraft.func_71410_x().func_175599_af();
        GlStateManager.func_179094_E();
        {
            // The origin moves to the block's horizontal centre, 0.3 above its base, and both
            // items are placed relative to this point.
            GlStateManager.func_179137_b(x + 0.5, y + 0.3, z + 0.5);
            GlStateManager.func_179123_a();
            GlStateManager.func_179094_E();
            {
                GlStateManager.func_179152_a(0.5f, 0.5f, 0.5f);
                // The angle is te.rotation plus partialTicks, so rotation 90 at partialTicks 0.5
                // gives 90.5 degrees, and the -1 axis spins the patient the opposite way to the
                // reagent.
                GlStateManager.func_179114_b(te.rotation + partialTicks, 0, -1, 0);
                ri.func_181564_a(patient, ItemCameraTransforms.TransformType.FIXED);
            }
            GlStateManager.func_179121_F();
            // This lift runs after the patient's inner block closes, so it is free of that half
            // scale and spin, and it puts the reagent 0.85 above the block base.
            GlStateManager.func_179109_b(0, 0.55f, 0);
            GlStateManager.func_179094_E();
            {
                GlStateManager.func_179152_a(0.5f, 0.5f, 0.5f);
                GlStateManager.func_179114_b(te.rotation + partialTicks, 0, 1, 0);
                ri.func_181564_a(reagent, ItemCameraTransforms.TransformType.FIXED);
            }
            GlStateManager.func_179121_F();
            GlStateManager.func_179099_b();
        }
        GlStateManager.func_179121_F();
    }

}
