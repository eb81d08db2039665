// Stand-in for Minecraft 1.12.2 (net.minecraft.item.ItemBlock): written from the mod's calls; not the real class.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {
    private final Block block;

    public ItemBlock(Block block) {
        this.block = block;
        BLOCK_TO_ITEM.put(block, this);
    }

    public Block func_179223_d() {
        return block;
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return block.func_149739_a();
    }
}
