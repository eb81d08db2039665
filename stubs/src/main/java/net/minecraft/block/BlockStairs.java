// Stand-in for Minecraft 1.12.2 (net.minecraft.block.BlockStairs): written from the mod's calls; not the real class.
package net.minecraft.block;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockStairs extends Block {
    public static final PropertyDirection field_176309_a = BlockHorizontal.field_185512_D;
    public static final PropertyEnum<EnumHalf> field_176308_b = PropertyEnum.func_177709_a("half", EnumHalf.class);
    public static final PropertyEnum<EnumShape> field_176310_M = PropertyEnum.func_177709_a("shape", EnumShape.class);

    protected BlockStairs(IBlockState modelState) {
        super(modelState.func_185904_a());
        // Unlike the game's stairs, no creative tab is set and the model block and state are not
        // stored.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176309_a, EnumFacing.NORTH).func_177226_a(field_176308_b, EnumHalf.BOTTOM).func_177226_a(field_176310_M, EnumShape.STRAIGHT));
        this.func_149711_c(modelState.func_177230_c().field_149782_v);
        this.func_149752_b(modelState.func_177230_c().getExplosionResistance(null, null, null, null) * 5.0F / 3.0F);
        this.func_149672_a(modelState.func_177230_c().func_185467_w());
        this.func_149713_g(255);
    }

    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        IBlockState state = super.func_180642_a(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer);
        // Shape stays STRAIGHT here because nothing recomputes it; the game's stairs work the
        // shape out from neighbouring stairs when the actual state is read.
        state = state.func_177226_a(field_176309_a, placer.func_174811_aO()).func_177226_a(field_176310_M, EnumShape.STRAIGHT);
        return facing != EnumFacing.DOWN && (facing == EnumFacing.UP || hitY <= 0.5F) ? state.func_177226_a(field_176308_b, EnumHalf.BOTTOM) : state.func_177226_a(field_176308_b, EnumHalf.TOP);
    }

    public IBlockState func_176203_a(int meta) {
        EnumHalf half = (meta & 4) > 0 ? EnumHalf.TOP : EnumHalf.BOTTOM;
        return this.func_176223_P().func_177226_a(field_176308_b, half).func_177226_a(field_176309_a, EnumFacing.func_82600_a(5 - (meta & 3)));
    }

    public int func_176201_c(IBlockState state) {
        int i = state.func_177229_b(field_176308_b) == EnumHalf.TOP ? 4 : 0;
        return i | (5 - state.func_177229_b(field_176309_a).func_176745_a());
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[] {field_176309_a, field_176308_b, field_176310_M});
    }

    public enum EnumHalf implements IStringSerializable {
        TOP("top"), BOTTOM("bottom");

        private final String name;

        EnumHalf(String name) {
            this.name = name;
        }

        public String toString() {
            return this.name;
        }

        public String func_176610_l() {
            return this.name;
        }
    }

    public enum EnumShape implements IStringSerializable {
        STRAIGHT("straight"), INNER_LEFT("inner_left"), INNER_RIGHT("inner_right"), OUTER_LEFT("outer_left"), OUTER_RIGHT("outer_right");

        private final String name;

        EnumShape(String name) {
            this.name = name;
        }

        public String toString() {
            return this.name;
        }

        public String func_176610_l() {
            return this.name;
        }
    }
}
