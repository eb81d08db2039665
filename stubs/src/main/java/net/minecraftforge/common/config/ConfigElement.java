// Stand-in for Forge 1.12.2 (net.minecraftforge.common.config.ConfigElement): written from the mod's calls; not the real class.
package net.minecraftforge.common.config;

import net.minecraftforge.fml.client.config.IConfigElement;

/** A config screen entry for one category. */
public class ConfigElement implements IConfigElement {
    private final ConfigCategory category;

    public ConfigElement(ConfigCategory category) {
        this.category = category;
    }
}
