// Stand-in for Minecraft 1.12.2 (net.minecraft.world.DifficultyInstance): written from the mod's calls; not the real class.
package net.minecraft.world;

public class DifficultyInstance {
    private final EnumDifficulty worldDifficulty;
    private final long worldTime;
    private final long chunkInhabitedTime;
    private final float moonPhaseFactor;

    public DifficultyInstance(EnumDifficulty worldDifficulty, long worldTime, long chunkInhabitedTime, float moonPhaseFactor) {
        this.worldDifficulty = worldDifficulty;
        this.worldTime = worldTime;
        this.chunkInhabitedTime = chunkInhabitedTime;
        this.moonPhaseFactor = moonPhaseFactor;
    }
}
