// Stand-in for Minecraft 1.12.2 (net.minecraft.client.gui.GuiButton): written from the mod's calls; not the real class.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {
    public int field_146120_f;
    public int field_146121_g;
    public int field_146128_h;
    public int field_146129_i;
    public String field_146126_j;
    public int field_146127_k;
    public boolean field_146124_l;
    public boolean field_146125_m;
    protected boolean field_146123_n;
    public int packedFGColour;

    public GuiButton(int buttonId, int x, int y, String buttonText) {
        this(buttonId, x, y, 200, 20, buttonText);
    }

    public GuiButton(int buttonId, int x, int y, int widthIn, int heightIn, String buttonText) {
        this.field_146124_l = true;
        this.field_146125_m = true;
        this.field_146127_k = buttonId;
        this.field_146128_h = x;
        this.field_146129_i = y;
        this.field_146120_f = widthIn;
        this.field_146121_g = heightIn;
        this.field_146126_j = buttonText;
    }

    /** 0 disabled, 1 normal, 2 under the mouse. */
    protected int func_146114_a(boolean mouseOver) {
        if (!this.field_146124_l) return 0;
        return mouseOver ? 2 : 1;
    }

    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
        // Minecraft binds the button texture and draws its background here; this stub only passes
        // the label to the font renderer, which draws nothing.
        if (this.field_146125_m) {
            this.field_146123_n = isUnder(mouseX, mouseY);
            this.func_146119_b(mc, mouseX, mouseY);
            int color = packedFGColour != 0 ? packedFGColour : !field_146124_l ? 10526880 : field_146123_n ? 16777120 : 14737632;
            this.func_73732_a(mc.field_71466_p, this.field_146126_j, field_146128_h + field_146120_f / 2, field_146129_i + (field_146121_g - 8) / 2, color);
        }
    }

    protected void func_146119_b(Minecraft mc, int mouseX, int mouseY) {}

    /** True when the button is enabled, visible and under the mouse. */
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        return this.field_146124_l && this.field_146125_m && isUnder(mouseX, mouseY);
    }

    private boolean isUnder(int mouseX, int mouseY) {
        return mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
    }
}
