// Stand-in for Forge 1.12.2 (net.minecraftforge.common.IPlantable): written from the mod's calls; not the real class.
package net.minecraftforge.common;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public interface IPlantable {
    EnumPlantType getPlantType(IBlockAccess world, BlockPos pos);
}
