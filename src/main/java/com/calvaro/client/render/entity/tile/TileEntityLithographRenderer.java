package com.calvaro.client.render.entity.tile;

import com.calvaro.entity.tile.TileEntityLithograph;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;

/**
 * Spins the stored remnants above the lithograph; the block itself is drawn from its baked model.
 */
public class TileEntityLithographRenderer extends TileEntitySpecialRenderer<TileEntityLithograph> {

    /**
     * Horizontal spot of each slot: the centre first, then the four quarters toward the corners
     * where the particles also appear.
     */
    private static final double[][] SPOTS = {{0.5, 0.5}, {0.25, 0.25}, {0.25, 0.75}, {0.75, 0.25}, {0.75, 0.75}};

    @Override
    public void func_192841_a(@Nonnull TileEntityLithograph te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        RenderItem ri = Minecraft.func_71410_x().func_175599_af();
        for (int i = 0; i < SPOTS.length; ++i) {
            ItemStack stack = te.func_70301_a(i);
            if (stack.func_190926_b())
                continue;
            GlStateManager.func_179094_E();
            {
                // Floats a quarter block above the half-height top.
                GlStateManager.func_179137_b(x + SPOTS[i][0], y + 0.75, z + SPOTS[i][1]);
                GlStateManager.func_179152_a(0.25f, 0.25f, 0.25f);
                GlStateManager.func_179114_b(te.rotation + partialTicks, 0, 1, 0);
                ri.func_181564_a(stack, ItemCameraTransforms.TransformType.FIXED);
            }
            GlStateManager.func_179121_F();
        }
    }
}
