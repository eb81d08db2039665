// Stand-in for Forge 1.12.2 (net.minecraftforge.fml.client.config.GuiConfig): written from the mod's calls; not the real class.
package net.minecraftforge.fml.client.config;

import java.util.List;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;

/** Keeps its elements; Done returns to the parent screen, and closing posts OnConfigChangedEvent for the mod. */
public class GuiConfig extends GuiScreen {
    public final GuiScreen parentScreen;
    public final List<IConfigElement> configElements;
    public final String modID;
    public final String title;

    /**
     * Ignores the restart flags and builds no entry list.
     */
    public GuiConfig(GuiScreen parentScreen, List<IConfigElement> configElements, String modID, boolean allRequireWorldRestart, boolean allRequireMcRestart, String title) {
        this.parentScreen = parentScreen;
        this.configElements = configElements;
        this.modID = modID;
        this.title = title;
    }

    @Override
    public void func_73866_w_() {
        func_189646_b(new GuiButton(2000, field_146294_l / 2 - 100, field_146295_m - 29, I18n.func_135052_a("gui.done")));
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        if (button.field_146127_k == 2000) field_146297_k.func_147108_a(parentScreen);
    }

    @Override
    public void func_146281_b() {
        // Posts on each close with a null configID, whereas Forge posts on Done only after changed
        // entries are saved.
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent(modID, null, field_146297_k.field_71441_e != null, false));
    }
}
