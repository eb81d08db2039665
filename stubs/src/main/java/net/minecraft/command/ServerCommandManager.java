// Stand-in for Minecraft 1.12.2 (net.minecraft.command.ServerCommandManager): written from the mod's calls; not the real class.
package net.minecraft.command;

import net.minecraft.server.MinecraftServer;

public class ServerCommandManager extends CommandHandler {
    private final MinecraftServer server;

    public ServerCommandManager(MinecraftServer serverIn) {
        this.server = serverIn;
    }

    protected MinecraftServer func_184879_a() {
        return this.server;
    }
}
