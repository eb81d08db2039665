// Stand-in for Forge 1.12.2 (net.minecraftforge.fml.common.event.FMLServerStoppedEvent): written from the mod's calls; not the real class.
package net.minecraftforge.fml.common.event;

public class FMLServerStoppedEvent {
}
