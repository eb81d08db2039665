// Stand-in for Minecraft 1.12.2 (net.minecraft.client.audio.PositionedSoundRecord): written from the mod's calls; not the real class.
package net.minecraft.client.audio;

import net.minecraft.util.SoundEvent;

public class PositionedSoundRecord extends PositionedSound {
    public PositionedSoundRecord(SoundEvent sound, float volume, float pitch) {
        super(sound);
        this.field_147662_b = volume;
        this.field_147663_c = pitch;
    }

    /** A sound not placed in the world, at the given pitch and volume. */
    public static PositionedSoundRecord func_194007_a(SoundEvent sound, float pitch, float volume) {
        return new PositionedSoundRecord(sound, volume, pitch);
    }
}
