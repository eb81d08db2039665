// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.block.BlockGore): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.block;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

public class BlockGore extends BlockBase {
    public static final PropertyEnum<BlockGore.EnumType> VARIANT = PropertyEnum.func_177709_a("variant", BlockGore.EnumType.class);

    public BlockGore(String name) {
        super(net.minecraft.block.material.Material.field_151576_e, name, 1.5F, true, false);
        this.func_180632_j(this.func_176223_P().func_177226_a(VARIANT, EnumType.values()[0]));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[] {VARIANT});
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(VARIANT, EnumType.values()[Math.floorMod(meta, EnumType.values().length)]);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(VARIANT).ordinal();
    }

    public enum EnumType implements IStringSerializable {
        SIM_FLAT, PRI_FLAT, ADA_FLAT, PURE_FLAT, SIM_BIG, PRI_BIG, ADA_BIG, PURE_BIG;

        @Override
        public String func_176610_l() {
            return this.name().toLowerCase(java.util.Locale.ROOT);
        }
    }
}
