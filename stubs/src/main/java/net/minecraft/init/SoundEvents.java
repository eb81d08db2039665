// Stand-in for Minecraft 1.12.2 (net.minecraft.init.SoundEvents): written from the mod's calls; not the real class.
package net.minecraft.init;

public class SoundEvents {
}
