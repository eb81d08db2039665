// Stand-in for Minecraft 1.12.2 (net.minecraft.inventory.ContainerRepair): written from the mod's calls; not the real class.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Unlike vanilla, closing does not return the inputs to the player, and shift-click uses the base
 * transfer, which moves nothing.
 */
public class ContainerRepair extends Container {
    private final IInventory field_82852_f;
    private final IInventory field_82853_g;
    private final EntityPlayer field_82855_n;
    private final BlockPos pos;
    public int field_82854_e;
    public int field_82856_l;
    private String field_82857_m;

    public ContainerRepair(InventoryPlayer playerInventory, World worldIn, BlockPos blockPosIn, EntityPlayer player) {
        this.field_82852_f = new InventoryBasic("Repair", false, 1);
        this.field_82853_g = new InventoryBasic("Repair", true, 2) {
            @Override
            public void func_70296_d() {
                super.func_70296_d();
                ContainerRepair.this.func_75130_a(this);
            }
        };
        this.pos = blockPosIn;
        this.field_82855_n = player;
        func_75146_a(new Slot(field_82853_g, 0, 27, 47));
        func_75146_a(new Slot(field_82853_g, 1, 76, 47));
        func_75146_a(new Slot(field_82852_f, 0, 134, 47) {
            @Override
            public boolean func_75214_a(ItemStack stack) {
                return false;
            }

            @Override
            public ItemStack func_190901_a(EntityPlayer thePlayer, ItemStack stack) {
                field_82853_g.func_70299_a(0, ItemStack.field_190927_a);
                if (field_82856_l > 0) {
                    field_82853_g.func_70298_a(1, field_82856_l);
                } else {
                    field_82853_g.func_70299_a(1, ItemStack.field_190927_a);
                }
                field_82854_e = 0;
                return super.func_190901_a(thePlayer, stack);
            }
        });
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                func_75146_a(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }
        for (int k = 0; k < 9; k++) {
            func_75146_a(new Slot(playerInventory, k, 8 + k * 18, 142));
        }
    }

    @Override
    public void func_75130_a(IInventory inventory) {
        super.func_75130_a(inventory);
        if (inventory == field_82853_g) {
            updateRepairOutput();
        }
    }

    /**
     * Vanilla also merges enchantments and enchanted books, clears a custom name when the new name
     * is blank, and caps a rename-only cost at 39.
     */
    public void updateRepairOutput() {
        ItemStack left = field_82853_g.func_70301_a(0);
        ItemStack right = field_82853_g.func_70301_a(1);
        field_82854_e = 1;
        field_82856_l = 0;
        if (left.func_190926_b()) {
            field_82852_f.func_70299_a(0, ItemStack.field_190927_a);
            field_82854_e = 0;
            return;
        }
        ItemStack out = left.func_77946_l();
        int cost = 0;
        int base = left.func_82838_A() + (right.func_190926_b() ? 0 : right.func_82838_A());
        if (!right.func_190926_b()) {
            if (out.isItemStackDamageable() && out.func_77973_b().func_82789_a(left, right)) {
                int repair = Math.min(out.func_77952_i(), out.func_77958_k() / 4);
                if (repair <= 0) {
                    field_82852_f.func_70299_a(0, ItemStack.field_190927_a);
                    field_82854_e = 0;
                    return;
                }
                int used;
                for (used = 0; repair > 0 && used < right.func_190916_E(); used++) {
                    out.func_77964_b(out.func_77952_i() - repair);
                    cost++;
                    repair = Math.min(out.func_77952_i(), out.func_77958_k() / 4);
                }
                field_82856_l = used;
            } else {
                if (out.func_77973_b() != right.func_77973_b() || !out.isItemStackDamageable()) {
                    field_82852_f.func_70299_a(0, ItemStack.field_190927_a);
                    field_82854_e = 0;
                    return;
                }
                int remaining = (left.func_77958_k() - left.func_77952_i()) + (right.func_77958_k() - right.func_77952_i()) + out.func_77958_k() * 12 / 100;
                int damage = Math.max(0, out.func_77958_k() - remaining);
                if (damage < out.func_77960_j()) {
                    out.func_77964_b(damage);
                    cost += 2;
                }
            }
        }
        if (field_82857_m != null && !field_82857_m.trim().isEmpty() && !field_82857_m.equals(left.func_82833_r())) {
            cost++;
            out.func_151001_c(field_82857_m);
        }
        field_82854_e = base + cost;
        if (cost <= 0 || (field_82854_e >= 40 && !field_82855_n.field_71075_bZ.field_75098_d)) {
            out = ItemStack.field_190927_a;
        }
        if (!out.func_190926_b()) {
            int repairCost = Math.max(out.func_82838_A(), right.func_190926_b() ? 0 : right.func_82838_A());
            out.func_82841_c(repairCost * 2 + 1);
        }
        field_82852_f.func_70299_a(0, out);
        func_75142_b();
    }

    /**
     * Checks distance only; vanilla also requires the block at pos to still be an anvil.
     */
    public boolean func_75145_c(EntityPlayer player) {
        return player.func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D) <= 64.0D;
    }
}
