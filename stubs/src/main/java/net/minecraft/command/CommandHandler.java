// Stand-in for Minecraft 1.12.2 (net.minecraft.command.CommandHandler): written from the mod's calls; not the real class.
package net.minecraft.command;

public abstract class CommandHandler implements ICommandManager {
}
