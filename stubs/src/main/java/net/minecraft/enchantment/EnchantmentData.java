// Stand-in for Minecraft 1.12.2 (net.minecraft.enchantment.EnchantmentData): written from the mod's calls; not the real class.
package net.minecraft.enchantment;

public class EnchantmentData {
}
