/*
 * Salt slabs in half and double form, built from a salt block and sharing its salt behaviour. They
 * spread on random ticks with the same loaded-area and helper checks, show salt particles, drop
 * salt items and apply the salt attack on contact. setHalf links a slab to its half-slab partner
 * and returns this, so calls can be chained at registration.
 */
package com.calvaro.block;

import com.calvaro.init.SRPCItems;
import com.calvaro.util.SaltUtil;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 *
 * Base for all salt slab blocks, both normal and double
 *
 *
 */
public class BlockSaltSlabBase extends SRPCBasicSlabBlock implements ISalt {

    public BlockSaltSlabBase(BlockSaltBase saltBlock, boolean full) {
        super(saltBlock, full);
        setHarvestLevel("pickaxe", 0);
        func_149647_a(SRPCItems.THREAT_CREATIVE_TAB);
        // Random ticks stay on for both half and double slabs, so both kinds spread salt.
        func_149675_a(true);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand) {
        SaltUtil.saltParticles(worldIn, pos, rand);
    }

    protected boolean func_149700_E() {
        return false;
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return SRPCItems.RUINOUS_SALT;
    }

    @Override
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
        super.func_180634_a(world, pos, state, entity);
        SaltUtil.saltAttack(entity);
    }

    @Override
    public void func_176199_a(World worldIn, BlockPos pos, Entity entityIn) {
        super.func_176199_a(worldIn, pos, entityIn);
        SaltUtil.saltAttack(entityIn);
    }

    public BlockSaltSlabBase setHalf(BlockSaltSlabBase halfSlab) {
        // The partner goes into the field inherited from the slab base class, where the slab code
        // reads it.
        this.halfSlab = halfSlab;
        return this;
    }

    @Override
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
        // The checks run in the same order as for the full block: skip unless the 3-block area is
        // loaded, then stop if the helper forbids spreading.
        if (!worldIn.func_175697_a(pos, 3)) {
            return;
        }
        if (SaltUtil.cannotSpread(worldIn, pos)) {
            return;
        }
        SaltUtil.spreadSalt(worldIn, pos, rand, true);
    }
}
