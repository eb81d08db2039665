// Stand-in for Minecraft 1.12.2 (net.minecraft.client.audio.PositionedSound): written from the mod's calls; not the real class.
package net.minecraft.client.audio;

public abstract class PositionedSound implements ISound {
}
