// Stand-in for Minecraft 1.12.2 (net.minecraft.util.SoundEvent): written from the mod's calls; not the real class.
package net.minecraft.util;

public class SoundEvent extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<SoundEvent> {
    private final ResourceLocation soundName;

    public SoundEvent(ResourceLocation soundName) {
        this.soundName = soundName;
    }
}
