// Stand-in for Minecraft 1.12.2 (net.minecraft.command.SyntaxErrorException): written from the mod's calls; not the real class.
package net.minecraft.command;

public class SyntaxErrorException extends CommandException {
    public SyntaxErrorException() {
        this("commands.generic.syntax");
    }

    public SyntaxErrorException(String message, Object... replacements) {
        super(message, replacements);
    }
}
