// Stand-in for Forge 1.12.2 (net.minecraftforge.fml.common.Loader): written from the mod's calls; not the real class.
package net.minecraftforge.fml.common;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Loader {
    private static final Loader INSTANCE = new Loader();
    private final Map<String, ModContainer> mods = new LinkedHashMap<String, ModContainer>();
    private File configDir = new File("config");
    private ModContainer active;

    public static Loader instance() { return INSTANCE; }

    public static boolean isModLoaded(String modid) { return INSTANCE.mods.containsKey(modid); }

    /** Host side: reports a mod as loaded. */
    public static void addMod(final String modid, final String name, final String version) {
        INSTANCE.mods.put(modid, new ModContainer() {
            public String getModId() { return modid; }

            public String getName() { return name; }

            public String getVersion() { return version; }
        });
    }

    /** Host side: reports a mod given as "id" or "id@version" as loaded (version 1.0 when none is given). */
    public static void addMod(String idAtVersion) {
        int at = idAtVersion.indexOf('@');
        String id = at < 0 ? idAtVersion : idAtVersion.substring(0, at);
        addMod(id, id, at < 0 ? "1.0" : idAtVersion.substring(at + 1));
    }

    /** The mod whose code the loader is running, or null. */
    public ModContainer activeModContainer() { return active; }

    public void setActiveModContainer(ModContainer container) { active = container; }

    public Map<String, ModContainer> getIndexedModList() { return Collections.unmodifiableMap(mods); }

    public File getConfigDir() { return configDir; }

    public void setConfigDir(File dir) { configDir = dir; }
}
