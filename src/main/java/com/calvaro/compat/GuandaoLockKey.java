/*
 * Reskillable lock key that matches crescent-blade stacks by the coating saved in their
 * guandaoData tag. Metadata is a wildcard, so any damage value fits. Two keys match only when the
 * coating is non-empty and equal to the one read from the stack the key was built from.
 */
package com.calvaro.compat;

import codersafterdark.reskillable.api.data.FuzzyLockKey;
import codersafterdark.reskillable.api.data.ItemInfo;
import codersafterdark.reskillable.api.data.NBTLockKey;

import com.calvaro.item.ItemCrescentBladeBase;
import com.calvaro.util.guandao.CoatingHelper;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.oredict.OreDictionary;

public class GuandaoLockKey extends ItemInfo {
    
    /**
     * The coating read from the source stack when the key is built.
     */
    String coating;
    
    public GuandaoLockKey(ItemStack stack) {
        // The wildcard metadata (32767), so any damage value matches.
        super(stack.func_77973_b(), OreDictionary.WILDCARD_VALUE, stack.func_77978_p());
        this.coating = CoatingHelper.getFromGuandaoString(stack);
    }
    
    @Override
    public boolean fuzzyEquals(FuzzyLockKey other) {
        if(other == this) {
            return true;
        }
        // Only keys that carry NBT can be compared by coating.
        if(!(other instanceof NBTLockKey)) {
            return false;
        }
        // If the other key names an item, it must be a crescent blade.
        if(other instanceof ItemInfo && !(((ItemInfo) other).getItem() instanceof ItemCrescentBladeBase)) {
            return false;
        }
        NBTTagCompound tag = ((NBTLockKey) other).getTag();
        if(tag == null || !tag.func_74764_b("guandaoData")) return false;
        tag = tag.func_74775_l("guandaoData");
        if(!tag.func_74764_b("coating")) return false;
        String coat = tag.func_74779_i("coating");
        // An empty coating never matches, even against another empty one.
        if(coat.isEmpty()) return false;
        return coating.equals(coat);
    }
}
