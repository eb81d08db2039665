// Stand-in for Minecraft 1.12.2 (net.minecraft.client.gui.GuiScreen): written from the mod's calls; not the real class.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import org.lwjgl.input.Keyboard;

/** Keeps its buttons and labels; a left click on an enabled, visible button under the mouse reaches actionPerformed. */
public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    protected List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
    protected List<GuiLabel> field_146293_o = new ArrayList<GuiLabel>();
    protected FontRenderer field_146289_q;

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (int i = 0; i < field_146292_n.size(); ++i) field_146292_n.get(i).func_191745_a(field_146297_k, mouseX, mouseY, partialTicks);
        for (int i = 0; i < field_146293_o.size(); ++i) field_146293_o.get(i).func_146159_a(field_146297_k, mouseX, mouseY);
    }

    protected <T extends GuiButton> T func_189646_b(T button) {
        field_146292_n.add(button);
        return button;
    }

    /** Closes the screen on Escape. */
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == Keyboard.KEY_ESCAPE) {
            field_146297_k.func_147108_a(null);
        }
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton != 0) return;
        for (int i = 0; i < field_146292_n.size(); ++i) {
            GuiButton button = field_146292_n.get(i);
            // Minecraft also plays the button's press sound and posts Forge action events around
            // actionPerformed; this stub only calls actionPerformed.
            if (button.func_146116_c(field_146297_k, mouseX, mouseY)) {
                func_146284_a(button);
            }
        }
    }

    protected void func_146284_a(GuiButton button) throws IOException {}

    /** Sets the client, the size, and rebuilds the screen through initGui. */
    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        this.field_146292_n.clear();
        // Minecraft posts Forge init-GUI events before and after initGui; none are posted here.
        this.func_73866_w_();
    }

    public void func_73866_w_() {}

    public void func_73876_c() {}

    public void func_146281_b() {}

    public void func_146276_q_() {}

    public void func_146278_c(int tint) {}

    public void func_146279_a(String text, int x, int y) {}

    public static boolean func_146272_n() {
        return Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
    }
}
