// Stand-in for Forge 1.12.2 (net.minecraftforge.fml.common.event.FMLServerStartingEvent): written from the mod's calls; not the real class.
package net.minecraftforge.fml.common.event;

import net.minecraft.command.ICommand;
import net.minecraft.server.MinecraftServer;

public class FMLServerStartingEvent {
    private final MinecraftServer server;

    public FMLServerStartingEvent(MinecraftServer server) { this.server = server; }

    public void registerServerCommand(ICommand command) {
        ((net.minecraft.command.CommandHandler) server.func_71187_D()).func_71560_a(command);
    }
}
