// Stand-in for Minecraft 1.12.2 (net.minecraft.command.NumberInvalidException): written from the mod's calls; not the real class.
package net.minecraft.command;

public class NumberInvalidException extends CommandException {
    public NumberInvalidException() {
        this("commands.generic.num.invalid");
    }

    public NumberInvalidException(String message, Object... replacements) {
        super(message, replacements);
    }
}
