// Stand-in for Forge 1.12.2 (net.minecraftforge.fml.common.network.FMLNetworkEvent): written from the mod's calls; not the real class.
package net.minecraftforge.fml.common.network;

import net.minecraftforge.fml.common.eventhandler.Event;

public class FMLNetworkEvent extends Event {
    /** Posted on the client when its connection to a server ends. */
    public static class ClientDisconnectionFromServerEvent extends FMLNetworkEvent {
    }
}
