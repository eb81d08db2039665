// Stand-in for Forge 1.12.2 (net.minecraftforge.common.config.ConfigManager): written from the mod's calls; not the real class.
package net.minecraftforge.common.config;

import java.util.HashMap;
import java.util.Map;

/** Holds the loaded configurations by absolute file path. */
public class ConfigManager {
    private static final Map<String, Configuration> CONFIGS = new HashMap<String, Configuration>();
}
