/*
 * Enchantment whose level scales one base attribute with the same config-driven factor, first on
 * the factory when it is created and then on each parasite as it spawns.
 */
package com.calvaro.enchantment;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.parasites.EntityParasiteFactory;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;

public class EnchantmentFlaying extends FactoryEnchantment {
    public EnchantmentFlaying() {
        super("flaying", Enchantment.Rarity.UNCOMMON, ConfigMain.enchantments.flaying.maxLevel);
    }

    @Override
    public void onFactoryCreation(EntityParasiteFactory factory, int lvl) {
        IAttributeInstance damage = factory.func_110148_a(SharedMonsterAttributes.field_111264_e);
        // Sets the base value instead of adding a modifier, so repeated calls compound; with
        // increase 0.1 and lvl 3, a base of 4 becomes 4 × 1.3 = 5.2, and lvl 0 leaves it
        // unchanged.
        damage.func_111128_a(damage.func_111125_b() * (1 + lvl * ConfigMain.enchantments.flaying.increase));
    }

    @Override
    public void onParasiteSpawn(EntityParasiteBase parasite, int lvl) {
        // Same attribute and formula as the factory hook, applied once per spawned parasite.
        IAttributeInstance health = parasite.func_110148_a(SharedMonsterAttributes.field_111264_e);
        health.func_111128_a(health.func_111125_b() * (1 + lvl * ConfigMain.enchantments.flaying.increase));
    }
}
