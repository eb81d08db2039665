// Stand-in for Minecraft 1.12.2 (net.minecraft.server.MinecraftServer): written from the mod's calls; not the real class.
package net.minecraft.server;

public class MinecraftServer implements net.minecraft.command.ICommandSender {
}
