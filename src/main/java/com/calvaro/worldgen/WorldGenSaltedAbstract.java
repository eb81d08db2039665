package com.calvaro.worldgen;

import com.calvaro.util.SaltUtil;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockLiquid;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenAbstractTree;

/**
 * Base of the salted world generators. Every block goes through addBlockState, which SaltUtil's
 * vine walk also calls, so a generator's salt blocks and the vines on them are placed alike.
 */
public abstract class WorldGenSaltedAbstract extends WorldGenAbstractTree implements IHookedWorldGen {

    public WorldGenSaltedAbstract(boolean notify) {
        super(notify);
    }

    @Override
    public void addBlockState(World world, BlockPos pos, IBlockState state) {
        this.func_175903_a(world, pos, state);
    }

    /**
     * Lets SaltUtil grow vines above and below each given salt block, through this generator.
     * Call it once the whole shape stands, so the vines only fill the space left around it.
     */
    protected void growVines(World world, Random rand, List<BlockPos> salt) {
        // The weak reference does not keep this Random reachable after generation.
        SaltUtil.CURRENT_RAND = new WeakReference<Random>(rand);
        for (BlockPos pos : salt) {
            SaltUtil.genSaltFeatureWorldGen(world, pos, this);
        }
    }

    /**
     * True for air and other replaceable blocks, but not liquids.
     */
    protected boolean canPlace(World world, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        return state.func_177230_c().func_176200_f(world, pos) && !(state.func_177230_c() instanceof BlockLiquid);
    }
}
