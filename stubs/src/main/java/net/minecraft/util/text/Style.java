// Stand-in for Minecraft 1.12.2 (net.minecraft.util.text.Style): written from the mod's calls; not the real class.
package net.minecraft.util.text;

public class Style {
    private TextFormatting color;

    public Style func_150238_a(TextFormatting color) {
        this.color = color;
        return this;
    }

    String formattingCode() {
        return color == null ? "" : color.toString();
    }
}
