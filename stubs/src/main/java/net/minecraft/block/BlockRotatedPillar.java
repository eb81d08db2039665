// Stand-in for Minecraft 1.12.2 (net.minecraft.block.BlockRotatedPillar): written from the mod's calls; not the real class.
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockRotatedPillar extends Block {
    public static final PropertyEnum<EnumFacing.Axis> field_176298_M = PropertyEnum.func_177709_a("axis", EnumFacing.Axis.class);

    protected BlockRotatedPillar(Material materialIn) {
        super(materialIn);
    }

    protected BlockRotatedPillar(Material materialIn, MapColor color) {
        super(materialIn, color);
    }

    public IBlockState func_185499_a(IBlockState state, Rotation rot) {
        if (rot == Rotation.COUNTERCLOCKWISE_90 || rot == Rotation.CLOCKWISE_90) {
            EnumFacing.Axis axis = state.func_177229_b(field_176298_M);
            if (axis == EnumFacing.Axis.X) {
                return state.func_177226_a(field_176298_M, EnumFacing.Axis.Z);
            }
            if (axis == EnumFacing.Axis.Z) {
                return state.func_177226_a(field_176298_M, EnumFacing.Axis.X);
            }
        }
        return state;
    }

    public IBlockState func_176203_a(int meta) {
        int bits = meta & 12;
        EnumFacing.Axis axis = bits == 4 ? EnumFacing.Axis.X : bits == 8 ? EnumFacing.Axis.Z : EnumFacing.Axis.Y;
        return this.func_176223_P().func_177226_a(field_176298_M, axis);
    }

    public int func_176201_c(IBlockState state) {
        EnumFacing.Axis axis = state.func_177229_b(field_176298_M);
        return axis == EnumFacing.Axis.X ? 4 : axis == EnumFacing.Axis.Z ? 8 : 0;
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[] {field_176298_M});
    }

    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        return super.func_180642_a(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer).func_177226_a(field_176298_M, facing.func_176740_k());
    }
}
