/*
 * Helpers that decide whether a name, item, entity, resource location or enchantment counts as
 * listed in a config list. The list acts as a blacklist, or as a whitelist when the whitelist flag
 * is true. Every overload reduces its input to a registry-style string and compares that string
 * with the list entries.
 */
package com.calvaro.util;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class MiscArray {
    @ParametersAreNonnullByDefault
    public static boolean isBanned(String string, String[] blacklist, boolean whitelist) {
        for (String option : blacklist) {
            if (option.equals(string) || option.equals(string.split(":")[0]))
                return !whitelist;
        }
        return whitelist;
    }

    @ParametersAreNonnullByDefault
    public static boolean isBanned(MetaItem item, String[] blacklist, boolean whitelist) {
        ResourceLocation location = item.getRegistryName();
        if (location == null) return whitelist;
        String string = location.toString();
        for (String option : blacklist) {
            // item.matches also accepts entries with a meta suffix, so an entry such as
            // "minecraft:wool#3" matches an item with meta 3 or with a wildcard meta.
            if (option.equals(string) || option.equals(string.split(":")[0]) || item.matches(option))
                return !whitelist;
        }
        return whitelist;
    }

    public static boolean isBanned(ItemStack stack, String[] blacklist, boolean whitelist) {
        return isBanned(new MetaItem(stack), blacklist, whitelist);
    }

    public static boolean isBanned(Entity ent, String[] blacklist, boolean whitelist) {
        String mobString = EntityList.func_75621_b(ent);
        if (mobString == null) return whitelist;
        return isBanned(mobString, blacklist, whitelist);
    }

    public static boolean isBanned(ResourceLocation loc, String[] blacklist, boolean whitelist) {
        if (loc == null) return whitelist;
        return isBanned(loc.toString(), blacklist, whitelist);
    }

    @ParametersAreNonnullByDefault
    public static boolean isBanned(String string, String blacklist, boolean whitelist) {
        if (blacklist.equals(string) || blacklist.equals(string.split(":")[0]))
            return !whitelist;
        return whitelist;
    }

    public static boolean isBanned(Enchantment ent, String[] blacklist, boolean whitelist) {
        return isBanned(ent.getRegistryName(), blacklist, whitelist);
    }

    public static boolean isBanned(Entity ent, String blacklist, boolean whitelist) {
        String mobString = EntityList.func_75621_b(ent);
        // Unlike the array overloads, these single-entry forms return false when the name or
        // location is null, whatever the whitelist flag is.
        return mobString != null && isBanned(mobString, blacklist, whitelist);
    }

    public static boolean isBanned(ResourceLocation loc, String blacklist, boolean whitelist) {
        return loc != null && isBanned(loc.toString(), blacklist, whitelist);
    }
}
