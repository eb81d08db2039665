// Stand-in for Minecraft 1.12.2 (net.minecraft.enchantment.EnumEnchantmentType): written from the mod's calls; not the real class.
package net.minecraft.enchantment;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemSword;

public enum EnumEnchantmentType {
    ARMOR, WEAPON;

    public boolean func_77557_a(Item itemIn) {
        return this == WEAPON ? itemIn instanceof ItemSword : itemIn instanceof ItemArmor;
    }
}
