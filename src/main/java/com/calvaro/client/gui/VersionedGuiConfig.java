package com.calvaro.client.gui;

import com.calvaro.config.CleanConfig;
import com.calvaro.config.SRPCConfigManager;
import com.calvaro.handler.ConfigHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;

/**
 * Config screen listing the main category of each loaded config class of the given mod. Closing it
 * posts OnConfigChangedEvent for the mod, which syncs the files back into the classes.
 */
public class VersionedGuiConfig extends GuiConfig {

    public VersionedGuiConfig(GuiScreen parent, String modid, String title) {
        super(parent, getConfigElements(modid), modid, false, false, title);
    }

    /**
     * Classes of another mod and files that were never loaded are left out.
     */
    private static List<IConfigElement> getConfigElements(String modid) {
        List<IConfigElement> elements = new ArrayList<>();
        for (Class<?> clazz : SRPCConfigManager.getModConfigClasses()) {
            Configuration conf = ConfigHandler.getConfiguration(clazz);
            if (conf == null) continue;
            CleanConfig anno = clazz.getAnnotation(CleanConfig.class);
            if (!anno.modid().equals(modid)) continue;
            elements.add(new ConfigElement(conf.getCategory(anno.category())));
        }
        return elements;
    }
}
