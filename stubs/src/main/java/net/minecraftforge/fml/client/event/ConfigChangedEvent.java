// Stand-in for Forge 1.12.2 (net.minecraftforge.fml.client.event.ConfigChangedEvent): written from the mod's calls; not the real class.
package net.minecraftforge.fml.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * The configID and requiresMcRestart arguments are dropped here, while Forge stores both and
 * exposes them through getters.
 */
public class ConfigChangedEvent extends Event {
    private final String modID;
    private final boolean isWorldRunning;

    public ConfigChangedEvent(String modID, String configID, boolean isWorldRunning, boolean requiresMcRestart) {
        this.modID = modID;
        this.isWorldRunning = isWorldRunning;
    }

    public String getModID() { return modID; }

    public boolean isWorldRunning() { return isWorldRunning; }

    public static class OnConfigChangedEvent extends ConfigChangedEvent {
        public OnConfigChangedEvent(String modID, String configID, boolean isWorldRunning, boolean requiresMcRestart) {
            super(modID, configID, isWorldRunning, requiresMcRestart);
        }
    }
}
