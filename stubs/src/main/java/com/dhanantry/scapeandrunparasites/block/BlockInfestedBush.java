// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.block.BlockInfestedBush): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.block;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

public class BlockInfestedBush extends net.minecraft.block.BlockBush {
    public static final PropertyEnum<BlockInfestedBush.EnumType> VARIANT = PropertyEnum.func_177709_a("variant", BlockInfestedBush.EnumType.class);

    public BlockInfestedBush(String name) {
        this.func_149663_c(name);
        this.setRegistryName(new net.minecraft.util.ResourceLocation("srparasites", name));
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
        VINE, SPINE;

        @Override
        public String func_176610_l() {
            return this.name().toLowerCase(java.util.Locale.ROOT);
        }
    }
}
