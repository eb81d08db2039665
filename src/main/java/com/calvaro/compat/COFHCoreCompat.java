package com.calvaro.compat;

import cofh.core.init.CoreEnchantments;

import com.calvaro.util.EmptyCompat;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.item.ItemStack;

public class COFHCoreCompat extends EmptyCompat {

    @Nullable
    @Override
    public Object act(Object... args) {
        // Expects the stack and whether to use up a soulbound level. Boolean.FALSE means the
        // soulbound enchantment keeps the item; null lets it drop.
        ItemStack stack = (ItemStack) args[0];
        int level = EnchantmentHelper.func_77506_a(CoreEnchantments.soulbound, stack);
        if (level <= 0) return null;
        // Each decrement takes one level; the last one removes the enchantment, after which the
        // item drops.
        if ((Boolean) args[1]) {
            Map<Enchantment, Integer> enchants = EnchantmentHelper.func_82781_a(stack);
            if (level > 1) enchants.put(CoreEnchantments.soulbound, level - 1);
            else enchants.remove(CoreEnchantments.soulbound);
            EnchantmentHelper.func_82782_a(enchants, stack);
        }
        return Boolean.FALSE;
    }

    @Override
    public boolean isLoaded() {
        return true;
    }
}
