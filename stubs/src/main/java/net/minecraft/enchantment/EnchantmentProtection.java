// Stand-in for Minecraft 1.12.2 (net.minecraft.enchantment.EnchantmentProtection): written from the mod's calls; not the real class.
package net.minecraft.enchantment;

import net.minecraft.inventory.EntityEquipmentSlot;

/** Vanilla protection (the all-damage kind only). */
public class EnchantmentProtection extends Enchantment {
    public EnchantmentProtection(Enchantment.Rarity rarityIn, EnumEnchantmentType typeIn, EntityEquipmentSlot[] slots) {
        super(rarityIn, typeIn, slots);
        this.field_77350_z = "protect.all";
    }

    @Override
    public int func_77321_a(int enchantmentLevel) {
        return 1 + (enchantmentLevel - 1) * 11;
    }

    @Override
    public int func_77317_b(int enchantmentLevel) {
        return this.func_77321_a(enchantmentLevel) + 11;
    }

    @Override
    public int func_77325_b() {
        return 4;
    }
}
