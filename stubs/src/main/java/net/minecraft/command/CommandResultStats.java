// Stand-in for Minecraft 1.12.2 (net.minecraft.command.CommandResultStats): written from the mod's calls; not the real class.
package net.minecraft.command;

public class CommandResultStats {
    public enum Type { SUCCESS_COUNT, AFFECTED_BLOCKS, AFFECTED_ENTITIES, AFFECTED_ITEMS, QUERY_RESULT }
}
