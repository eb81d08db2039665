// Stand-in for Minecraft 1.12.2 (net.minecraft.command.PlayerNotFoundException): written from the mod's calls; not the real class.
package net.minecraft.command;

public class PlayerNotFoundException extends CommandException {
    public PlayerNotFoundException(String message, Object... replacements) {
        super(message, replacements);
    }
}
