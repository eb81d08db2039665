/*
 * Block item for the hi enchanting table that registers its own name and creative tab. It exposes
 * a GeckoLib animation factory through the table's shared interface.
 */
package com.calvaro.item;

import com.calvaro.block.IHiEnchantmentTable;
import com.calvaro.init.SRPCItems;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

import software.bernie.geckolib3.core.manager.AnimationFactory;

public class ItemHiEnchantmentTable extends ItemBlock implements IHiEnchantmentTable {

    public ItemHiEnchantmentTable(Block block) {
        super(block);
        this.setRegistryName("calvaro", "hi_enchanting_table");
        this.func_77655_b("calvaro.hi_enchanting_table");
        this.func_77637_a(SRPCItems.SRPC_CREATIVE_TAB);
    }

    /**
     * One factory per item instance, returned unchanged by every getFactory call.
     */
    final AnimationFactory factory = new AnimationFactory(this);

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }
}
