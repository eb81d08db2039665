// Stand-in for Minecraft 1.12.2 (net.minecraft.client.gui.ScaledResolution): written from the mod's calls; not the real class.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** The largest whole scale that keeps at least 320x240 GUI pixels. */
public class ScaledResolution {
    private final int scaledWidth;
    private final int scaledHeight;
    private final int scaleFactor;

    public ScaledResolution(Minecraft mc) {
        int w = mc.field_71443_c;
        int h = mc.field_71440_d;
        int scale = 1;
        while (scale < 1000 && w / (scale + 1) >= 320 && h / (scale + 1) >= 240) ++scale;
        this.scaleFactor = scale;
        this.scaledWidth = (int) Math.ceil((double) w / scale);
        this.scaledHeight = (int) Math.ceil((double) h / scale);
    }

    public int func_78326_a() {
        return scaledWidth;
    }

    public int func_78328_b() {
        return scaledHeight;
    }
}
