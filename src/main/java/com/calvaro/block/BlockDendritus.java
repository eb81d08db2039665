package com.calvaro.block;

import com.calvaro.init.SRPCItems;
import com.calvaro.util.SRPCWorldData;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

/**
 * Block a dispatcher roots into the ground. Its position, stage and active flag live in the world
 * data, which the dispatcher and /dendritus fill when they place it with metadata 2.
 */
@ParametersAreNonnullByDefault
public class BlockDendritus extends Block implements IInfectedBlock
{
    /**
     * Range 0..2 maps one-to-one onto metadata. 0 is the loose block an item places, 2 the rooted
     * one a dispatcher or /dendritus places.
     */
    public static final PropertyInteger GROWTH = PropertyInteger.func_177719_a("growth", 0, 2);

    public BlockDendritus()
    {
        super(Material.field_151583_m);
        setHarvestLevel("pickaxe", 1);
        setRegistryName("calvaro", "dendritus");
        func_149647_a(SRPCItems.SRPC_CREATIVE_TAB);
        func_149663_c("calvaro.dendritus");
        func_149711_c(5.0F);
        func_149752_b(10.0F);
        func_149672_a(SoundType.field_185851_d);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(GROWTH, 0));
    }

    @Override
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest)
    {
        // Removal happens first; the entry is kept in the world data on the server only.
        boolean flag = super.removedByPlayer(state, world, pos, player, willHarvest);
        if(world.field_72995_K) return flag;
        SRPCWorldData.get(world).removeDendritus(pos);
        return flag;
    }

    @Override
    public void onBlockExploded(World worldIn, BlockPos pos, Explosion explosionIn)
    {
        if(worldIn.field_72995_K) return;
        // The entry is cleared before the parent handles the explosion and removes the block.
        SRPCWorldData.get(worldIn).removeDendritus(pos);
        super.onBlockExploded(worldIn, pos, explosionIn);
    }

    @Override
    public int func_176201_c(IBlockState state)
    {
        return (Integer)state.func_177229_b(GROWTH);
    }

    @Override
    @Nonnull
    public IBlockState func_176203_a(int meta)
    {
        // Metadata above 2 is capped, so any value maps to a valid state.
        return this.func_176223_P().func_177226_a(GROWTH, Math.min(meta, 2));
    }

    @Override
    @Nonnull
    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, new IProperty[] {GROWTH});
    }
}
