// Stand-in for Minecraft 1.12.2 (net.minecraft.command.WrongUsageException): written from the mod's calls; not the real class.
package net.minecraft.command;

public class WrongUsageException extends SyntaxErrorException {
    public WrongUsageException(String message, Object... replacements) {
        super(message, replacements);
    }
}
