// Stand-in for Minecraft 1.12.2 (net.minecraft.enchantment.Enchantment): written from the mod's calls; not the real class.
package net.minecraft.enchantment;

public abstract class Enchantment {
    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }
}
