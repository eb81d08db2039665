// Stand-in for Minecraft 1.12.2 (net.minecraft.command.CommandResultStats): written from the mod's calls; not the real class.
package net.minecraft.command;

public class CommandResultStats {
    public enum Type {
        SUCCESS_COUNT("SuccessCount"), AFFECTED_BLOCKS("AffectedBlocks"), AFFECTED_ENTITIES("AffectedEntities"), AFFECTED_ITEMS("AffectedItems"), QUERY_RESULT("QueryResult");

        private final String typeName;

        Type(String name) {
            this.typeName = name;
        }
    }
}
