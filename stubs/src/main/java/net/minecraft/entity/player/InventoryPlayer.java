// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.player.InventoryPlayer): written from the mod's calls; not the real class.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

public class InventoryPlayer implements IInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(field_70462_a, field_70460_b, field_184439_c);
    public int field_70461_c;
    public EntityPlayer field_70458_d;

    public InventoryPlayer(EntityPlayer playerIn) {
        this.field_70458_d = playerIn;
    }

    public ItemStack func_70448_g() {
        return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a;
    }

    public int func_70447_i() {
        for (int i = 0; i < field_70462_a.size(); ++i) {
            if (field_70462_a.get(i).func_190926_b()) return i;
        }
        return -1;
    }

    private static boolean canMerge(ItemStack a, ItemStack b) {
        // Unlike the game's hasItemStack, which matches only item and damage, this also requires
        // equal NBT tags.
        return !a.func_190926_b() && a.func_77973_b() == b.func_77973_b() && a.func_77952_i() == b.func_77952_i()
                && Objects.equals(a.func_77978_p(), b.func_77978_p());
    }

    public boolean func_70431_c(ItemStack stack) {
        for (List<ItemStack> list : allInventories) {
            for (ItemStack s : list) {
                if (canMerge(s, stack)) return true;
            }
        }
        return false;
    }

    /** Merges the stack into matching slots, then into empty main slots; shrinks it by what was stored. */
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        int before = stack.func_190916_E();
        // Unlike the game, this does not try the held or offhand slot first, does not route
        // damaged items straight to an empty slot, and does not discard the rest of the stack for
        // a creative player.
        for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); ++i) {
            ItemStack s = field_70462_a.get(i);
            if (canMerge(s, stack) && s.func_190916_E() < s.func_77976_d()) {
                int moved = Math.min(stack.func_190916_E(), s.func_77976_d() - s.func_190916_E());
                s.func_190920_e(s.func_190916_E() + moved);
                stack.func_190918_g(moved);
            }
        }
        while (!stack.func_190926_b()) {
            int slot = this.func_70447_i();
            if (slot < 0) break;
            int moved = Math.min(stack.func_190916_E(), stack.func_77976_d());
            ItemStack put = stack.func_77946_l();
            put.func_190920_e(moved);
            field_70462_a.set(slot, put);
            stack.func_190918_g(moved);
        }
        return stack.func_190916_E() < before;
    }

    /** Each tick the held items update, as the game's inventory does. */
    public void func_70429_k() {
        for (List<ItemStack> list : allInventories) {
            for (int i = 0; i < list.size(); ++i) {
                ItemStack s = list.get(i);
                if (!s.func_190926_b()) s.func_77973_b().func_77663_a(s, field_70458_d.field_70170_p, field_70458_d, i, field_70461_c == i);
            }
        }
    }

    public void func_70436_m() {
        for (List<ItemStack> list : allInventories) {
            for (int i = 0; i < list.size(); ++i) {
                ItemStack s = list.get(i);
                if (!s.func_190926_b()) {
                    field_70458_d.func_71019_a(s, true);
                    list.set(i, ItemStack.field_190927_a);
                }
            }
        }
    }

    public NBTTagList func_70442_a(NBTTagList list) {
        for (int i = 0; i < field_70462_a.size(); ++i) writeSlot(list, field_70462_a.get(i), i);
        for (int i = 0; i < field_70460_b.size(); ++i) writeSlot(list, field_70460_b.get(i), i + 100);
        for (int i = 0; i < field_184439_c.size(); ++i) writeSlot(list, field_184439_c.get(i), i + 150);
        return list;
    }

    private static void writeSlot(NBTTagList list, ItemStack stack, int slot) {
        if (stack.func_190926_b()) return;
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74774_a("Slot", (byte) slot);
        stack.func_77955_b(tag);
        list.func_74742_a(tag);
    }

    public void func_70443_b(NBTTagList list) {
        this.func_174888_l();
        for (int i = 0; i < list.func_74745_c(); ++i) {
            NBTTagCompound tag = list.func_150305_b(i);
            int slot = tag.func_74771_c("Slot") & 255;
            ItemStack stack = new ItemStack(tag);
            if (stack.func_190926_b()) continue;
            if (slot < field_70462_a.size()) field_70462_a.set(slot, stack);
            else if (slot >= 100 && slot < 104) field_70460_b.set(slot - 100, stack);
            else if (slot >= 150 && slot < 151) field_184439_c.set(slot - 150, stack);
        }
    }

    private NonNullList<ItemStack> listFor(int index) {
        if (index < 36) return field_70462_a;
        if (index < 40) return field_70460_b;
        return field_184439_c;
    }

    private int offset(int index) {
        return index < 36 ? index : index < 40 ? index - 36 : index - 40;
    }

    public int func_70302_i_() {
        return 41;
    }

    public boolean func_191420_l() {
        for (List<ItemStack> list : allInventories) {
            for (ItemStack s : list) {
                if (!s.func_190926_b()) return false;
            }
        }
        return true;
    }

    public ItemStack func_70301_a(int index) {
        if (index < 0 || index >= 41) return ItemStack.field_190927_a;
        return listFor(index).get(offset(index));
    }

    public ItemStack func_70298_a(int index, int count) {
        ItemStack s = this.func_70301_a(index);
        if (s.func_190926_b() || count <= 0) return ItemStack.field_190927_a;
        ItemStack out = s.func_77946_l();
        int n = Math.min(count, s.func_190916_E());
        out.func_190920_e(n);
        s.func_190918_g(n);
        if (s.func_190926_b()) listFor(index).set(offset(index), ItemStack.field_190927_a);
        return out;
    }

    public ItemStack func_70304_b(int index) {
        ItemStack s = this.func_70301_a(index);
        if (!s.func_190926_b()) listFor(index).set(offset(index), ItemStack.field_190927_a);
        return s;
    }

    public void func_70299_a(int index, ItemStack stack) {
        if (index >= 0 && index < 41) listFor(index).set(offset(index), stack);
    }

    public int func_70297_j_() {
        return 64;
    }

    /**
     * Empty here. The game counts each change in this call.
     */
    public void func_70296_d() {
    }

    public boolean func_70300_a(EntityPlayer player) {
        return !this.field_70458_d.field_70128_L && player.func_70068_e(this.field_70458_d) <= 64.0D;
    }

    public void func_174889_b(EntityPlayer player) {
    }

    public void func_174886_c(EntityPlayer player) {
    }

    public boolean func_94041_b(int index, ItemStack stack) {
        return true;
    }

    public int func_174887_a_(int id) {
        return 0;
    }

    public void func_174885_b(int id, int value) {
    }

    public int func_174890_g() {
        return 0;
    }

    public void func_174888_l() {
        for (List<ItemStack> list : allInventories) {
            for (int i = 0; i < list.size(); ++i) list.set(i, ItemStack.field_190927_a);
        }
    }

    public String func_70005_c_() {
        return "container.inventory";
    }

    public boolean func_145818_k_() {
        return false;
    }

    public ITextComponent func_145748_c_() {
        return new TextComponentTranslation(this.func_70005_c_());
    }
}
