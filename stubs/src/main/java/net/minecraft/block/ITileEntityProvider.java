// Stand-in for Minecraft 1.12.2 (net.minecraft.block.ITileEntityProvider): written from the mod's calls; not the real class.
package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public interface ITileEntityProvider {
    TileEntity func_149915_a(World worldIn, int meta);
}
