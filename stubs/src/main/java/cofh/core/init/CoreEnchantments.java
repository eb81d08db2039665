// Stand-in for CoFH Core (cofh.core.init.CoreEnchantments): written from the mod's calls; not the real class.
package cofh.core.init;

import net.minecraft.enchantment.Enchantment;

public class CoreEnchantments {
    // Set when this mod registers its enchantments.
    public static Enchantment soulbound;
}
