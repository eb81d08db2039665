// Stand-in for Minecraft 1.12.2 (net.minecraft.client.audio.PositionedSound): written from the mod's calls; not the real class.
package net.minecraft.client.audio;

import net.minecraft.util.SoundEvent;

public abstract class PositionedSound implements ISound {
    protected final SoundEvent sound;
    protected float field_147662_b = 1.0F;
    protected float field_147663_c = 1.0F;

    protected PositionedSound(SoundEvent sound) {
        this.sound = sound;
    }
}
