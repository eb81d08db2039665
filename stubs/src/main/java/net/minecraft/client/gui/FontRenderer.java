// Stand-in for Minecraft 1.12.2 (net.minecraft.client.gui.FontRenderer): written from the mod's calls; not the real class.
package net.minecraft.client.gui;

/** Measures text as 6 px per character (formatting codes take none), 9 px per line; drawing does nothing. */
public class FontRenderer {
    public static final int CHAR_WIDTH = 6;
    public int field_78288_b = 9;

    public int func_78256_a(String text) {
        if (text == null) return 0;
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7' && i + 1 < text.length()) i++;
            else width += CHAR_WIDTH;
        }
        return width;
    }

    public int func_78276_b(String text, int x, int y, int color) {
        return x + func_78256_a(text);
    }

    public int func_175063_a(String text, float x, float y, int color) {
        return (int) x + func_78256_a(text);
    }
}
