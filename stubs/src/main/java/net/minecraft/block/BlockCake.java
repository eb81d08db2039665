// Stand-in for Minecraft 1.12.2 (net.minecraft.block.BlockCake): written from the mod's calls; not the real class.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

public class BlockCake extends Block {
    public static final PropertyInteger field_176589_a = PropertyInteger.func_177719_a("bites", 0, 6);

    protected BlockCake() {
        super(Material.field_151568_F);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176589_a, 0));
    }

    public IBlockState func_176203_a(int meta) {
        // Meta outside 0..6 is clamped here, so 9 gives 6; the game's cake passes meta through
        // unchanged.
        return this.func_176223_P().func_177226_a(field_176589_a, Math.max(0, Math.min(6, meta)));
    }

    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176589_a);
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[] {field_176589_a});
    }
}
