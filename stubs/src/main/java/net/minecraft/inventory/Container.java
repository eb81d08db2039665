// Stand-in for Minecraft 1.12.2 (net.minecraft.inventory.Container): written from the mod's calls; not the real class.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public abstract class Container {
    private final NonNullList<ItemStack> inventoryItemStacks = NonNullList.func_191196_a();
    public List<Slot> field_75151_b = new ArrayList<Slot>();
    public int field_75152_c;
    protected List<IContainerListener> field_75149_d = new ArrayList<IContainerListener>();

    protected Slot func_75146_a(Slot slot) {
        slot.slotNumber = field_75151_b.size();
        field_75151_b.add(slot);
        inventoryItemStacks.add(ItemStack.field_190927_a);
        return slot;
    }

    public void func_75132_a(IContainerListener listener) {
        if (field_75149_d.contains(listener)) {
            throw new IllegalArgumentException("Listener already listening");
        }
        field_75149_d.add(listener);
        // Vanilla hands the whole list once to the listener's send-all-contents callback; this
        // stub sends each slot separately through the per-slot callback.
        NonNullList<ItemStack> stacks = func_75138_a();
        for (int i = 0; i < stacks.size(); i++) {
            listener.func_71111_a(this, i, stacks.get(i));
        }
        func_75142_b();
    }

    public NonNullList<ItemStack> func_75138_a() {
        NonNullList<ItemStack> list = NonNullList.func_191196_a();
        for (Slot slot : field_75151_b) {
            list.add(slot.func_75211_c());
        }
        return list;
    }

    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack current = field_75151_b.get(i).func_75211_c();
            if (!ItemStack.func_77989_b(inventoryItemStacks.get(i), current)) {
                ItemStack copy = current.func_190926_b() ? ItemStack.field_190927_a : current.func_77946_l();
                inventoryItemStacks.set(i, copy);
                for (IContainerListener listener : field_75149_d) {
                    listener.func_71111_a(this, i, copy);
                }
            }
        }
    }

    public boolean func_75140_a(EntityPlayer player, int id) {
        return false;
    }

    public Slot func_75139_a(int slotId) {
        return field_75151_b.get(slotId);
    }

    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = field_75151_b.get(index);
        return slot != null ? slot.func_75211_c() : ItemStack.field_190927_a;
    }

    /**
     * Empty here; vanilla drops the stack the player holds on the cursor and clears the cursor.
     */
    public void func_75134_a(EntityPlayer player) {
    }

    public void func_75130_a(IInventory inventory) {
        func_75142_b();
    }

    public void func_75141_a(int slotId, ItemStack stack) {
        func_75139_a(slotId).func_75215_d(stack);
    }

    public void func_75137_b(int id, int data) {
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    /**
     * Always compares metadata; vanilla merging compares it only for items that have subtypes.
     */
    private static boolean canStack(ItemStack a, ItemStack b) {
        return a.func_77973_b() == b.func_77973_b() && a.func_77960_j() == b.func_77960_j()
                && (a.func_77978_p() == null ? b.func_77978_p() == null : a.func_77978_p().equals(b.func_77978_p()));
    }

    protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        boolean moved = false;
        int step = reverseDirection ? -1 : 1;
        if (stack.func_77976_d() > 1) {
            for (int i = reverseDirection ? endIndex - 1 : startIndex; !stack.func_190926_b() && i >= startIndex && i < endIndex; i += step) {
                Slot slot = field_75151_b.get(i);
                ItemStack target = slot.func_75211_c();
                if (!target.func_190926_b() && canStack(stack, target)) {
                    int max = Math.min(slot.func_178170_b(target), stack.func_77976_d());
                    int total = target.func_190916_E() + stack.func_190916_E();
                    if (total <= max) {
                        stack.func_190920_e(0);
                        target.func_190920_e(total);
                        slot.func_75218_e();
                        moved = true;
                    } else if (target.func_190916_E() < max) {
                        stack.func_190918_g(max - target.func_190916_E());
                        target.func_190920_e(max);
                        slot.func_75218_e();
                        moved = true;
                    }
                }
            }
        }
        if (!stack.func_190926_b()) {
            for (int i = reverseDirection ? endIndex - 1 : startIndex; i >= startIndex && i < endIndex; i += step) {
                Slot slot = field_75151_b.get(i);
                if (slot.func_75211_c().func_190926_b() && slot.func_75214_a(stack)) {
                    slot.func_75215_d(stack.func_77979_a(Math.min(stack.func_190916_E(), slot.func_178170_b(stack))));
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }
}
