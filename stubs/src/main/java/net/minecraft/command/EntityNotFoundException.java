// Stand-in for Minecraft 1.12.2 (net.minecraft.command.EntityNotFoundException): written from the mod's calls; not the real class.
package net.minecraft.command;

public class EntityNotFoundException extends CommandException {
    public EntityNotFoundException(String message, Object... args) {
        super(message, args);
    }
}
