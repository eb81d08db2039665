// Stand-in for Forge 1.12.2 (net.minecraftforge.client.event.ModelRegistryEvent): written from the mod's calls; not the real class.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ModelRegistryEvent extends Event {
}
