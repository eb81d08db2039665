// Stand-in for Minecraft 1.12.2 (net.minecraft.item.ItemEnchantedBook): written from the mod's calls; not the real class.
package net.minecraft.item;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class ItemEnchantedBook extends Item {
    public static NBTTagList func_92110_g(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        return tag != null ? tag.func_150295_c("StoredEnchantments", 10) : new NBTTagList();
    }

    public static ItemStack func_92111_a(EnchantmentData data) {
        ItemStack stack = new ItemStack(Items.field_151134_bR);
        NBTTagList list = func_92110_g(stack);
        NBTTagCompound entry = new NBTTagCompound();
        entry.func_74777_a("id", (short) Enchantment.func_185258_b(data.field_76302_b));
        entry.func_74777_a("lvl", (short) data.field_76303_c);
        list.func_74742_a(entry);
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74782_a("StoredEnchantments", list);
        stack.func_77982_d(tag);
        return stack;
    }
}
