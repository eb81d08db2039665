// Stand-in for Minecraft 1.12.2 (net.minecraft.command.CommandException): written from the mod's calls; not the real class.
package net.minecraft.command;

public class CommandException extends Exception {
    private final Object[] errorObjects;

    public CommandException(String message, Object... objects) {
        super(message);
        this.errorObjects = objects;
    }

    public Object[] func_74844_a() {
        return this.errorObjects;
    }
}
