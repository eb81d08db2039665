/*
 * Block item for blocks that also implement IActiveBlock; stacks with metadata above 0 get the
 * block's getName for that metadata appended to the base name key, while 0 keeps the plain key.
 */
package com.calvaro.item;

import com.calvaro.block.IActiveBlock;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemActiveVariant<T extends Block & IActiveBlock> extends ItemBlock {

	private final T active;
	
	public ItemActiveVariant(T block) {
		super(block);
		this.active = block;
	}
	
	@Override
    public String func_77667_c(ItemStack stack)
    {
		if(stack.func_77960_j() > 0) return super.func_77667_c(stack) + this.active.getName(stack.func_77960_j());
		else
		return super.func_77667_c(stack);
    }
}
