// Stand-in for Minecraft 1.12.2 (net.minecraft.stats.StatBase): written from the mod's calls; not the real class.
package net.minecraft.stats;

public class StatBase {
    private final String statId;

    public StatBase(String statIdIn) {
        this.statId = statIdIn;
    }
}
