/*
 * Salt stairs that drop ruinous salt, show salt particles, and run SaltUtil.saltAttack on entities
 * through two entity callbacks. On func_180650_b they spread salt around themselves through
 * SaltUtil, but only after both guards pass.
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
 * Stairs for salt blocks.
 * Has the standard salt effects. 
 *
 */
public class BlockSaltStairBase extends SRPCBasicStairBlock implements ISalt {

	/**
	 * The harvest level is pickaxe tier 0, so any pickaxe can mine it.
	 */
	public BlockSaltStairBase(BlockSaltBase saltBlock) {
		super(saltBlock);
		this.setHarvestLevel("pickaxe", 0);
		this.func_149675_a(true); // tick randomly
	}
	
	@SideOnly(Side.CLIENT)
    public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand) {
        SaltUtil.saltParticles(worldIn, pos, rand);
    }
	
	@Override
	protected boolean func_149700_E() {
        return false;
    }
	
	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return SRPCItems.RUINOUS_SALT;
    }
	
	@Override
	public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
		// The inherited stair behaviour runs first and the salt effect is added after it.
		super.func_180634_a(world, pos, state, entity);
		SaltUtil.saltAttack(entity);
	}
	
	@Override
	public void func_176199_a(World world, BlockPos pos, Entity entity) {
		super.func_176199_a(world, pos, entity);
		SaltUtil.saltAttack(entity);
	}
	
	@Override
	public void func_180650_b(World worldIn, final BlockPos pos, IBlockState state, Random rand) {
		// The radius-3 area check comes first, and SaltUtil.cannotSpread then vetoes this spot;
		// spreadSalt runs only when neither returns.
		if(!worldIn.func_175697_a(pos, 3)) 
			return;
		if(SaltUtil.cannotSpread(worldIn, pos))
			return;
		
		SaltUtil.spreadSalt(worldIn, pos, rand, true);
	}
}
