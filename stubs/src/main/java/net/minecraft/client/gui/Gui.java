// Stand-in for Minecraft 1.12.2 (net.minecraft.client.gui.Gui): written from the mod's calls; not the real class.
package net.minecraft.client.gui;

/** Drawing does nothing; text goes through the FontRenderer, which only measures it. */
public class Gui {
    protected float field_73735_i;

    public static void func_146110_a(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {}

    public void func_73732_a(FontRenderer fontRenderer, String text, int x, int y, int color) {
        fontRenderer.func_175063_a(text, (float) (x - fontRenderer.func_78256_a(text) / 2), (float) y, color);
    }

    public void func_73731_b(FontRenderer fontRenderer, String text, int x, int y, int color) {
        fontRenderer.func_175063_a(text, (float) x, (float) y, color);
    }
}
