// Stand-in for Minecraft 1.12.2 (net.minecraft.client.settings.KeyBinding): written from the mod's calls; not the real class.
package net.minecraft.client.settings;

public class KeyBinding implements Comparable<KeyBinding> {
}
