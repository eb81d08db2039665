// Stand-in for Minecraft 1.12.2 (net.minecraft.client.gui.GuiLabel): written from the mod's calls; not the real class.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;

/** A block of text lines, 10 px apart, centred vertically in the label's box. */
public class GuiLabel extends Gui {
    protected int field_146167_a;
    protected int field_146161_f;
    public int field_146162_g;
    public int field_146174_h;
    public final List<String> field_146173_k = new ArrayList<String>();
    private boolean centered;
    public boolean field_146172_j = true;
    private final FontRenderer fontRenderer;
    private final int textColor;

    public GuiLabel(FontRenderer fontRenderer, int id, int x, int y, int width, int height, int color) {
        // The id is dropped; Minecraft's GuiLabel keeps it.
        this.fontRenderer = fontRenderer;
        this.field_146162_g = x;
        this.field_146174_h = y;
        this.field_146167_a = width;
        this.field_146161_f = height;
        this.textColor = color;
    }

    /** Adds a line, translated as a key. */
    public void func_175202_a(String line) {
        field_146173_k.add(I18n.func_135052_a(line));
    }

    public GuiLabel func_175203_a() {
        this.centered = true;
        return this;
    }

    public void func_146159_a(Minecraft mc, int mouseX, int mouseY) {
        if (!field_146172_j) return;
        // Minecraft also draws a background when one is set and adds half a border here; this stub
        // has neither.
        int top = field_146174_h + field_146161_f / 2 - field_146173_k.size() * 10 / 2;
        for (int i = 0; i < field_146173_k.size(); ++i) {
            if (centered) func_73732_a(fontRenderer, field_146173_k.get(i), field_146162_g + field_146167_a / 2, top + i * 10, textColor);
            else func_73731_b(fontRenderer, field_146173_k.get(i), field_146162_g, top + i * 10, textColor);
        }
    }
}
