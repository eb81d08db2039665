// Stand-in for Forge 1.12.2 (net.minecraftforge.fml.common.FMLCommonHandler): written from the mod's calls; not the real class.
package net.minecraftforge.fml.common;

import net.minecraft.server.MinecraftServer;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private MinecraftServer server;

    public static FMLCommonHandler instance() { return INSTANCE; }

    public MinecraftServer getMinecraftServerInstance() { return server; }

    /** Host side: the running server (null when stopped). */
    public void setMinecraftServerInstance(MinecraftServer value) { server = value; }
}
