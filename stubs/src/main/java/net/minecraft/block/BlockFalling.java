// Stand-in for Minecraft 1.12.2 (net.minecraft.block.BlockFalling): written from the mod's calls; not the real class.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class BlockFalling extends Block {
    public BlockFalling() {
        super(Material.field_151595_p);
    }

    public BlockFalling(Material materialIn) {
        super(materialIn);
    }

    public int func_189876_x(IBlockState state) {
        return -16777216;
    }
}
