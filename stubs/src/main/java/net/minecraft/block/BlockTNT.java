// Stand-in for Minecraft 1.12.2 (net.minecraft.block.BlockTNT): written from the mod's calls; not the real class.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockTNT extends Block {
    public static final PropertyBool field_176246_a = PropertyBool.func_177716_a("explode");

    public BlockTNT() {
        super(Material.field_151590_u);
        // Unlike the game's TNT, no creative tab is set here.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176246_a, Boolean.FALSE));
    }

    public void func_180692_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase igniter) {
        if (!worldIn.field_72995_K && state.func_177229_b(field_176246_a)) {
            // Only the primed entity is spawned; the game's TNT also plays the priming sound at
            // it.
            worldIn.func_72838_d(new EntityTNTPrimed(worldIn, pos.func_177958_n() + 0.5F, pos.func_177956_o(), pos.func_177952_p() + 0.5F, igniter));
        }
    }

    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(field_176246_a, (meta & 1) > 0);
    }

    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176246_a) ? 1 : 0;
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[] {field_176246_a});
    }
}
