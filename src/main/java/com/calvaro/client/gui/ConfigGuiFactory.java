/*
 * Supplies Forge with this mod's configuration screen. The stored id and title come either from
 * the fixed pair in the no-argument constructor or from a ModContainer through forMod.
 * createConfigGui passes them with the parent screen into a new VersionedGuiConfig.
 */
package com.calvaro.client.gui;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.common.ModContainer;

public class ConfigGuiFactory implements IModGuiFactory {

    protected String modid;
    protected String title;
    protected Minecraft minecraft;

    protected ConfigGuiFactory(String modid, String title) {
        this.modid = modid;
        this.title = title;
    }
    public ConfigGuiFactory() {
        this("calvaro", "Cotesia Glomerata");
    }

    @Override
    public boolean hasConfigGui() {
        return true;
    }
    @Override
    public void initialize(Minecraft minecraftInstance) {
        // The instance is only stored, and the screens built here do not depend on it.
        this.minecraft = minecraftInstance;
    }
    @Override
    public GuiScreen createConfigGui(GuiScreen parentScreen) {
        return new VersionedGuiConfig(parentScreen, this.modid, this.title);
    }

    @Override
    public Set<RuntimeOptionCategoryElement> runtimeGuiCategories() {
        // No runtime option categories are offered; the value is null, not an empty set.
        return null;
    }

    /**
     * Builds a factory from the container's own id and display name instead of the fixed defaults.
     */
    public static IModGuiFactory forMod(ModContainer mod) {
        return new ConfigGuiFactory(mod.getModId(), mod.getName());
    }
}
