package com.calvaro.inventory;

import com.calvaro.SRPCNetwork;
import com.calvaro.client.gui.GuiHelper;
import com.calvaro.item.IPointBoosterItem;
import com.calvaro.util.ParasiteInteractions;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The malleability container (GUI 7). Slot 0 is the parasite player's own booster slot, slot 1
 * holds the weapon or armor being adapted and gives it back on closing, and slots 2-37 are the
 * player's inventory.
 */
@ParametersAreNonnullByDefault
public class ContainerBooster extends Container {
    /**
     * Background sprites of the two slots, stitched into the atlas by SRPCItems.
     */
    public static final ResourceLocation EMPTY_BOOSTER = new ResourceLocation("calvaro", "items/empty_booster");
    public static final ResourceLocation EMPTY_SLOT = new ResourceLocation("calvaro", "items/empty_slot");

    private final World world;
    private final EntityPlayer player;
    private final IInventory adaptInventory = new InventoryBasic("adapt", false, 1);

    public ContainerBooster(World world, int x, int y, int z, EntityPlayer player) {
        this.world = world;
        this.player = player;

        // Only point boosters go into the booster slot, one at a time.
        this.func_75146_a(new Slot(ParasiteInteractions.getInstance(player).getParasiteInv(), 0, 10, 32) {
            @Override
            public boolean func_75214_a(ItemStack stack) {
                return stack.func_77973_b() instanceof IPointBoosterItem;
            }
            @Override
            public int func_75219_a() {
                return 1;
            }
            @Nullable
            @Override
            @SideOnly(Side.CLIENT)
            public String func_178171_c() {
                return EMPTY_BOOSTER.toString();
            }
        });

        this.func_75146_a(new Slot(adaptInventory, 0, 10, 54) {
            @Override
            public int func_75219_a() {
                return 1;
            }
            @Override
            public void func_75218_e() {
                super.func_75218_e();
                // The open screen lists the adaptations of what this slot holds, so it is rebuilt
                // on every change.
                if (ContainerBooster.this.world.field_72995_K) {
                    GuiHelper.updateMallScreen(ContainerBooster.this.player, SRPCNetwork.proxy.getClientPlayer());
                }
            }
            @Nullable
            @Override
            @SideOnly(Side.CLIENT)
            public String func_178171_c() {
                return EMPTY_SLOT.toString();
            }
        });

        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.func_75146_a(new Slot(player.field_71071_by, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; ++col) {
            this.func_75146_a(new Slot(player.field_71071_by, col, 8 + col * 18, 142));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer playerIn) {
        return true;
    }

    /**
     * Shift-click moves the two top slots into the inventory, and inventory stacks into the first
     * top slot that takes them.
     */
    @Nonnull
    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        Slot slot = this.field_75151_b.get(index);
        if (slot == null || !slot.func_75216_d()) return ItemStack.field_190927_a;
        ItemStack stack = slot.func_75211_c();
        ItemStack copy = stack.func_77946_l();
        if (index < 2) {
            if (!this.func_75135_a(stack, 2, 38, true)) return ItemStack.field_190927_a;
        } else if (!this.func_75135_a(stack, 0, 2, false)) {
            return ItemStack.field_190927_a;
        }
        if (stack.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
        else slot.func_75218_e();
        return copy;
    }

    @Override
    public void func_75134_a(EntityPlayer playerIn) {
        super.func_75134_a(playerIn);
        // The booster stays in the parasite player's slot; the adapted item goes back.
        if (!world.field_72995_K) {
            ItemStack stack = adaptInventory.func_70304_b(0);
            if (!stack.func_190926_b()) ParasiteInteractions.giveItem(playerIn, stack);
        }
    }
}
