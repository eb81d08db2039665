// Stand-in for Minecraft 1.12.2 (net.minecraft.init.Enchantments): written from the mod's calls; not the real class.
package net.minecraft.init;

import net.minecraft.enchantment.Enchantment;

public class Enchantments {
    public static final Enchantment field_180310_c = Enchantment.func_180305_b("protection");
}
