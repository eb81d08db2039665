// Stand-in for Minecraft 1.12.2 (net.minecraft.client.settings.GameSettings): written from the mod's calls; not the real class.
package net.minecraft.client.settings;

public class GameSettings {
}
