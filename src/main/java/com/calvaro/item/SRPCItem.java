/*
 * Base for the mod's items: the constructor stores the name and picks a creative tab from a small
 * code, and both stack builders return a new ItemStack of this item.
 */
package com.calvaro.item;

import com.calvaro.init.SRPCItems;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Base item: the registry name is under the calvaro namespace, with a matching
 * calvaro.<name> translation key.
 */
@MethodsReturnNonnullByDefault
public class SRPCItem extends Item {
    /**
     * The bare name passed in, without the calvaro prefix.
     */
    protected String subName;

    public SRPCItem(String name, int creative) {
        this.subName = name;
        this.setRegistryName("calvaro", name);
        this.func_77655_b("calvaro." + name);
        // Code 0 leaves the item out of every tab, 2 selects THREAT_CREATIVE_TAB, and any other
        // value, such as 1 or 5, selects SRPC_CREATIVE_TAB.
        switch (creative) {
            case 0:
                break;
            case 2:
                this.func_77637_a(SRPCItems.THREAT_CREATIVE_TAB);
                break;
            default:
                this.func_77637_a(SRPCItems.SRPC_CREATIVE_TAB);
                break;
        }
    }

    public ItemStack newItemStack() {
        return new ItemStack(this);
    }

    @SideOnly(Side.CLIENT)
    public ItemStack func_190903_i() {
        return this.newItemStack();
    }
}
