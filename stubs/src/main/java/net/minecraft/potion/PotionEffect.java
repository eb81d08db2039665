// Stand-in for Minecraft 1.12.2 (net.minecraft.potion.PotionEffect): written from the mod's calls; not the real class.
package net.minecraft.potion;

public class PotionEffect {
}
