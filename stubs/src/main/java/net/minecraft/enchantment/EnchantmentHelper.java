// Stand-in for Minecraft 1.12.2 (net.minecraft.enchantment.EnchantmentHelper): written from the mod's calls; not the real class.
package net.minecraft.enchantment;

public class EnchantmentHelper {
}
