// Stand-in for Minecraft 1.12.2 (net.minecraft.potion.PotionType): written from the mod's calls; not the real class.
package net.minecraft.potion;

public class PotionType {
}
