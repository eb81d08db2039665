// Stand-in for Minecraft 1.12.2 (net.minecraft.enchantment.EnumEnchantmentType): written from the mod's calls; not the real class.
package net.minecraft.enchantment;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;

public enum EnumEnchantmentType {
    ARMOR;

    public boolean func_77557_a(Item itemIn) {
        return itemIn instanceof ItemArmor;
    }
}
