package com.calvaro.util;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * An item plus a metadata value. WILDCARD stands for any metadata in matching.
 */
public class MetaItem {
    public Item item;
    public int meta;
    public boolean empty;
    /**
     * Equal to Short.MAX_VALUE.
     */
    public static final int WILDCARD = 32767;

    public MetaItem(Item item, int meta) {
        this.item = item;
        this.meta = meta;
        // empty is worked out once here. Later writes to the public item field do not update it.
        empty = item == Items.field_190931_a;
    }

    public MetaItem(Item item) {
        this(item, WILDCARD);
    }

    public MetaItem(ItemStack stack) {
        this(stack.func_77973_b(), stack.func_77960_j());
    }

    /**
     * Constructs an itemstack based on the current metatag. If the meta is set as WILDCARD,
     * an itemstack with meta 0 will be the return result. Make sure {@link #matches} or
     * {@link #isValid(String, ItemStack)} is already true, otherwise creating a new stack from the constructed
     * stack wouldn't necessarily create an equivalent stack to the one the user was intending to create.
     */
    public ItemStack itemStack(int amount) {
        if (meta == WILDCARD) return new ItemStack(item, amount);
        return new ItemStack(item, amount, meta);
    }

    public ItemStack itemStack(int amount, boolean wild) {
        // With wild true, a WILDCARD meta is passed through as damage 32767 instead of falling
        // back to meta 0.
        if (!wild && meta == WILDCARD) return new ItemStack(item, amount);
        return new ItemStack(item, amount, meta);
    }

    @Nullable
    public static MetaItem fromString(@Nonnull String str) {
        // Format is "registry:name" or "registry:name#meta". "#" alone splits to an empty array,
        // and "a#b#c" has three parts; both give null.
        String[] here = str.split("#");
        if (here.length > 2 || here.length == 0) return null;
        Item item = Item.func_111206_d(here[0]);
        if (item == null) return null;
        if (here.length == 1 || here[1].equals("*"))
            return new MetaItem(item);
        try {
            return new MetaItem(item, Integer.parseInt(here[1]));
        } catch (NumberFormatException e) {
            return new MetaItem(item);
        }
    }

    @Nullable
    public ResourceLocation getRegistryName() {
        return this.item.getRegistryName();
    }

    public static boolean isValid(String str, ItemStack stack) {
        String[] here = str.split("#");
        if (here.length == 0) return false;
        ResourceLocation reg = stack.func_77973_b().getRegistryName();
        if (reg == null) return false;
        if (!reg.toString().equals(here[0])) return false;
        if (here.length < 2 || here[1].equals("*")) return true;
        // Meta is compared as text here, so "#05" does not match meta 5, though fromString would
        // accept it.
        return here[1].equals(""+ stack.func_77960_j());
    }

    public boolean isValid(ItemStack stack) {
        return item.equals(stack.func_77973_b()) && (meta == WILDCARD || stack.func_77960_j() == meta);
    }

    @Override
    public int hashCode() {
        return item.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MetaItem) {
            MetaItem other = (MetaItem) obj;
            return other.item.equals(item) && (other.meta == WILDCARD || meta == WILDCARD || other.meta == meta);
        }
        return false;
    }

    public boolean matches(String option) {
        MetaItem other = fromString(option);
        if (other == null) return false;
        return equals(other);
    }
}
