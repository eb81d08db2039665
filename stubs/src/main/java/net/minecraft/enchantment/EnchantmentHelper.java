// Stand-in for Minecraft 1.12.2 (net.minecraft.enchantment.EnchantmentHelper): written from the mod's calls; not the real class.
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;

/** Enchantments live in the stack tag: "ench" on items, "StoredEnchantments" on enchanted books (id and lvl shorts). */
public class EnchantmentHelper {
    private static String key(ItemStack stack) {
        return stack.func_77973_b() == Items.field_151134_bR ? "StoredEnchantments" : "ench";
    }

    private static NBTTagList list(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        return tag == null ? new NBTTagList() : tag.func_150295_c(key(stack), 10);
    }

    public static int func_77506_a(Enchantment enchID, ItemStack stack) {
        if (stack.func_190926_b()) return 0;
        // For an enchanted book this reads StoredEnchantments; Minecraft reads only the ench list
        // here, so a book gives 0 there.
        NBTTagList list = list(stack);
        for (int i = 0; i < list.func_74745_c(); ++i) {
            NBTTagCompound tag = list.func_150305_b(i);
            if (Enchantment.func_185262_c(tag.func_74765_d("id")) == enchID) return tag.func_74765_d("lvl");
        }
        return 0;
    }

    public static Map<Enchantment, Integer> func_82781_a(ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<Enchantment, Integer>();
        NBTTagList list = list(stack);
        for (int i = 0; i < list.func_74745_c(); ++i) {
            NBTTagCompound tag = list.func_150305_b(i);
            Enchantment e = Enchantment.func_185262_c(tag.func_74765_d("id"));
            if (e != null) map.put(e, (int) tag.func_74765_d("lvl"));
        }
        return map;
    }

    public static void func_82782_a(Map<Enchantment, Integer> enchMap, ItemStack stack) {
        NBTTagList list = new NBTTagList();
        for (Map.Entry<Enchantment, Integer> e : enchMap.entrySet()) {
            if (e.getKey() == null) continue;
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74777_a("id", (short) Enchantment.func_185258_b(e.getKey()));
            tag.func_74777_a("lvl", (short) (int) e.getValue());
            list.func_74742_a(tag);
        }
        NBTTagCompound tag = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
        if (list.func_74745_c() == 0) tag.func_82580_o(key(stack));
        else tag.func_74782_a(key(stack), list);
        stack.func_77982_d(tag);
    }

    public static int func_185283_h(EntityLivingBase entity) {
        // Looting is never registered in this stub, so this gives 0; Minecraft reads the looting
        // level from the entity's equipment.
        Enchantment looting = Enchantment.func_180305_b("looting");
        return looting == null ? 0 : func_77506_a(looting, entity.func_184614_ca());
    }

    public static int func_77508_a(Iterable<ItemStack> stacks, DamageSource source) {
        int total = 0;
        for (ItemStack stack : stacks) {
            for (Map.Entry<Enchantment, Integer> e : func_82781_a(stack).entrySet()) {
                total += e.getKey().func_77318_a(e.getValue(), source);
            }
        }
        return total;
    }
}
