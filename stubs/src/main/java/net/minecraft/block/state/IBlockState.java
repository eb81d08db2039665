// Stand-in for Minecraft 1.12.2 (net.minecraft.block.state.IBlockState): written from the mod's calls; not the real class.
package net.minecraft.block.state;

import com.google.common.collect.ImmutableMap;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Declares only some of the methods that Minecraft's block state interface and its parent
 * interfaces offer.
 */
public interface IBlockState {
    <T extends Comparable<T>> T func_177229_b(IProperty<T> property);

    <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);

    ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b();

    Block func_177230_c();

    Material func_185904_a();

    boolean func_185917_h();

    boolean func_185913_b();

    float func_185887_b(World worldIn, BlockPos pos);

    IBlockState func_185907_a(Rotation rot);

    EnumBlockRenderType func_185901_i();

    boolean func_191058_s();

    int func_185906_d();

    int getLightOpacity(IBlockAccess world, BlockPos pos);
}
