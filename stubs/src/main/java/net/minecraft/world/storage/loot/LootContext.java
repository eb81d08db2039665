// Stand-in for Minecraft 1.12.2 (net.minecraft.world.storage.loot.LootContext): written from the mod's calls; not the real class.
package net.minecraft.world.storage.loot;

public class LootContext {
    public static class Builder {
    }
}
