// Stand-in for Forge 1.12.2 (net.minecraftforge.fml.common.event.FMLPreInitializationEvent): written from the mod's calls; not the real class.
package net.minecraftforge.fml.common.event;

import org.apache.logging.log4j.Logger;

public class FMLPreInitializationEvent {
    private final Logger modLog;

    public FMLPreInitializationEvent(Logger modLog) { this.modLog = modLog; }

    public Logger getModLog() { return modLog; }
}
