// Stand-in for Minecraft 1.12.2 (net.minecraft.item.ItemBlockSpecial): written from the mod's calls; not the real class.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlockSpecial extends Item {
    private final Block block;

    public ItemBlockSpecial(Block block) {
        this.block = block;
        BLOCK_TO_ITEM.put(block, this);
    }
}
