// Stand-in for Forge 1.12.2 (net.minecraftforge.fml.common.eventhandler.EventPriority): written from the mod's calls; not the real class.
package net.minecraftforge.fml.common.eventhandler;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
