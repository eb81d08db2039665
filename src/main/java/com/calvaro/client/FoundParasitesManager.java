/*
 * Client overlay handler that, while the local player's capability marks them as a parasite, opens
 * a matrix translated to the centre of the screen during the helmet overlay pass. Positions live
 * in a static list shared by every instance, and clear() swaps that list for a fresh empty one.
 */
package com.calvaro.client;

import com.calvaro.capability.ParasitePlayer;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.biomass.BioCost;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class FoundParasitesManager {


    public static class TrackedParasite {
        BioCost cost;
        Vec3d position;

        public TrackedParasite(BioCost cost, Vec3d position) {
            this.cost = cost;
            this.position = position;
        }
    }
    public static List<Vec3d> TRACKED = new ArrayList<>();

    /**
     * Replaces the reference rather than emptying the list, so a caller still holding the old list
     * keeps its contents.
     */
    public void clear() {
        TRACKED = new ArrayList<>();
    }

    @SubscribeEvent
    public void onOverlayRender(RenderGameOverlayEvent.Pre event) {
        // Pre fires once for each overlay element, so filtering on HELMET limits the body to that
        // single element's pass.
        if(event.getType() != RenderGameOverlayEvent.ElementType.HELMET) return;
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayer player = mc.field_71439_g;
        ParasitePlayer playerCap = ParasiteInteractions.getInstance(player);
        if(playerCap == null || !playerCap.isParasite()) return;
        int width = event.getResolution().func_78326_a();
        int height = event.getResolution().func_78328_b();

        FontRenderer fontRenderer = mc.field_71466_p;
        // Push and pop are paired so the centre translation does not leak into later overlay
        // rendering.
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(width / 2f, height / 2f, 0f);
        GlStateManager.func_179121_F();
    }
}
