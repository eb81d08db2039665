// Stand-in for Minecraft 1.12.2 (net.minecraft.client.audio.SoundHandler): written from the mod's calls; not the real class.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

/** Nothing is heard: sounds asked for are kept in a list until stopSounds. */
public class SoundHandler {
    private final List<ISound> playing = new ArrayList<ISound>();

    public void func_147682_a(ISound sound) {
        playing.add(sound);
    }

    public void func_147690_c() {
        playing.clear();
    }
}
