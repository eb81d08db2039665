/*
 * Restores patches of salted ground to ordinary terrain during world generation. Each call probes
 * ten random spots near the given position. A probe that lands on salted earth rewrites the blocks
 * within a ragged radius around it: when pts is set it salinates solid blocks, and otherwise it
 * replaces salted blocks and may plant trees. Conversions are tallied across all probes and, when
 * pts is set, added to the handler's global count and charged as a point loss at the origin.
 */
package com.calvaro.worldgen;

import com.dhanantry.scapeandrunparasites.init.SRPBlocks;
import com.dhanantry.scapeandrunparasites.world.biome.BiomeParasite;
import com.calvaro.block.BlockSaltBushBase;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.handler.SaltEventHandler;
import com.calvaro.init.SRPCBlocks;
import com.calvaro.util.SaltUtil;

import java.lang.ref.WeakReference;
import java.util.Random;

import net.minecraft.block.IGrowable;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenTrees;
import net.minecraftforge.event.terraingen.TerrainGen;

public class WorldGenGarden extends WorldGenSaltedAbstract {
	
	private final int radiusMax;
	private final int radiusMin;
	/**
	 * rad keeps the unsquared maximum radius to bound the scanned cube, while the other thresholds
	 * are stored squared for comparison with dist.
	 */
	private final int rad;
	private final int distance;
	private final int treeThresh;
	private final boolean pts;
	
    public WorldGenGarden(boolean notify, int treeThresh, int distance, int radiusMin, int radiusMax, boolean pts) {
        super(notify);
        this.treeThresh = treeThresh*treeThresh;
        this.distance = distance;
        this.rad = radiusMax;
        this.radiusMax = radiusMax*radiusMax;
        this.radiusMin = radiusMin*radiusMin;
        this.pts = pts;
    }

    @Override
    public boolean func_180709_b(World worldIn, Random rand, BlockPos position) {
    	// Publishes this generator's Random through a weak reference so SaltUtil helpers can reach
    	// it without keeping it alive.
    	SaltUtil.CURRENT_RAND = new WeakReference<Random>(rand);
    	int converted = 0;
    	for(int i=0; i < 10; i++) {
    		// Each horizontal offset is a difference of two draws, so distance 8 gives -7..7
    		// weighted toward the centre. The vertical offset is -1..1, and distance must be
    		// positive or nextInt throws.
    		BlockPos blockpos = position.func_177982_a(rand.nextInt(distance) - rand.nextInt(distance), rand.nextInt(2) - rand.nextInt(2), rand.nextInt(distance) - rand.nextInt(distance));
    		IBlockState blockposstate = worldIn.func_180495_p(blockpos);
    		if(blockposstate.func_177230_c() == SRPCBlocks.SALTED_EARTH) {
    			for(BlockPos current : BlockPos.func_177980_a(blockpos.func_177982_a(-rad, -rad, -rad), blockpos.func_177982_a(rad, rad, rad))) {
    				double dist = current.func_177951_i(blockpos);
    				// Choosing randomly between the two squared radii for each block gives the
    				// patch a ragged edge.
    				if((rand.nextBoolean() ? dist > radiusMax : dist > radiusMin)) continue;
    				IBlockState cstate = worldIn.func_180495_p(current);
					// pts is tested first, so without it salinate is never called on this path.
					if(pts && cstate.func_185917_h() && cstate.func_185904_a() != Material.field_151579_a
							&& SaltUtil.salinate(worldIn, cstate, cstate.func_177230_c(), current, rand, false)) {
						converted++;
						if(worldIn.func_180494_b(current) instanceof BiomeParasite) SaltUtil.changeToSaltBiome(worldIn, current);
						continue;
					}
					// One in five of the remaining blocks is left unchanged.
					if(rand.nextInt(5) == 0) continue;
					IBlockState upState = worldIn.func_180495_p(current.func_177984_a());
					if(upState.func_177230_c() instanceof BlockSaltBushBase) continue;
    				if(cstate.func_177230_c() == SRPCBlocks.SALTED_EARTH) {
    					if(upState.func_177230_c() == SRPBlocks.InfestedTrunk || upState.func_177230_c() == SRPBlocks.ParasiteTrunk) {
    						// A successful salinate here is counted only when pts is set.
    						if(SaltUtil.salinate(worldIn, cstate, cstate.func_177230_c(), current, rand, false) && pts) {
    							converted++;
    							if(worldIn.func_180494_b(current) instanceof BiomeParasite) {
    								SaltUtil.changeToSaltBiome(worldIn, current);
    							}
    						}
    						continue;
    					}
    					if(upState.getLightOpacity(worldIn, current.func_177984_a()) >= 3 || upState.func_185904_a() == Material.field_151575_d) {
    						func_175903_a(worldIn, current, net.minecraft.init.Blocks.field_150346_d.func_176223_P());
    						continue;
    					}
    					func_175903_a(worldIn, current, net.minecraft.init.Blocks.field_150349_c.func_176223_P());
    					// Beyond the one-in-35 roll, the block above must pass its check, dist
    					// must be within the squared treeThresh, and the sapling terrain event can
    					// veto the tree.
    					if(rand.nextInt(35) == 0 && worldIn.func_175623_d(current.func_177984_a()) && dist < treeThresh && TerrainGen.saplingGrowTree(worldIn, rand, current.func_177984_a())) {
    						new WorldGenTrees(false).func_180709_b(worldIn, rand, current.func_177984_a());
    					}
    				}
    				else if(cstate.func_177230_c() == SRPCBlocks.SALTED_ROCK)
    					func_175903_a(worldIn, current, net.minecraft.init.Blocks.field_150348_b.func_176223_P());
    			}
    			// Re-read because the scan may have replaced the probed block.
    			blockposstate = worldIn.func_180495_p(blockpos);
    			if(blockposstate.func_177230_c() instanceof IGrowable) ((IGrowable) blockposstate.func_177230_c()).func_176474_b(worldIn, rand, blockpos, blockposstate);
    		}
    	}
        if(pts && converted > 0) {
        	SaltEventHandler.saltBlockCount += converted;
        	// Example: 12 conversions with valueLossBlock 5 subtract 60 points.
        	SaltUtil.subtractPoints(worldIn, position, converted*ConfigArmageddon.salt.valueLossBlock);
        }
        return true;
    }

}
