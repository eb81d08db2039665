/*
 * Saltine block with a two-value ACTIVE property (0 dormant, 1 active) stored directly as its
 * metadata. Its func_180650_b is gated by config and, for dormant blocks, by evolution phase. It
 * spreads salt, then either graduates a dormant block to active, lets an active one strike
 * thunder, or removes a dormant one. Graduation records the position with
 * SRPCWorldData.addSaltine. removedByPlayer and onBlockExploded call removeSaltine for active
 * blocks, so an active block removed either way is also dropped from the world data. getName and
 * getMetas expose both metadata variants through IActiveBlock.
 */
package com.calvaro.block;

import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.calvaro.SRPCNetwork;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.init.SRPCItems;
import com.calvaro.util.EvolutionPhaseManager;
import com.calvaro.util.MiscArray;
import com.calvaro.util.SRPCWorldData;
import com.calvaro.util.SaltUtil;
import com.calvaro.util.ThreatInteractions;

import java.util.List;
import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * An uncorruptible block that spreads salt and can graduate into an active Saltine.
 *
 */
@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class BlockSaltine extends Block implements ISalt, IActiveBlock {
	
	/**
	 * Spans about 0.1 to 0.9 on x and z and 0 to 0.8 on y. It is returned by func_185496_a for
	 * every state.
	 */
	protected static final AxisAlignedBB TALL_GRASS_AABB = new AxisAlignedBB(0.09999999403953552D, 0.0D, 0.09999999403953552D, 0.8999999761581421D, 0.800000011920929D, 0.8999999761581421D);
	// 0 = dormant, 1 = graduated (active)
	public static final PropertyInteger ACTIVE = PropertyInteger.func_177719_a("active", 0, 1);

	/**
	 * With name "saltine", the registry name is ("calvaro", "saltine") and func_149663_c receives
	 * "calvaro.saltine". The default state has ACTIVE 0, so a fresh block starts dormant.
	 */
	public BlockSaltine(String name) {
		super(Material.field_151576_e, MapColor.field_151654_J);
		this.setHarvestLevel("pickaxe", 2);
		this.func_149647_a(SRPCItems.THREAT_CREATIVE_TAB);
		this.func_149711_c(40.0F);
		this.func_149752_b(100.0F);
		this.func_149672_a(SoundType.field_185851_d);

		this.func_149675_a(true); // tick randomly
		this.setRegistryName("calvaro", name);
		this.func_149663_c("calvaro."+name);
		this.func_180632_j(this.func_176223_P().func_177226_a(ACTIVE, 0));
	}
	
	@Override
	public int getLightOpacity(IBlockState state, IBlockAccess world, BlockPos pos)
    {
        // Zero opacity lets light pass through the block.
        return 0;
    }
	
	@Override
	public Item func_180660_a(IBlockState blockState, Random random, int fortune) {
        return SRPCItems.RUINOUS_SALT;
    }
	
	@Override
	public int func_149679_a(int fortune, Random random) {
        return super.func_149679_a(fortune, random);
    }
	
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos) {
        IBlockState soil = worldIn.func_180495_p(pos.func_177977_b());
        // Both the inherited check and func_185917_h on the block directly below must hold.
        return super.func_176196_c(worldIn, pos) && soil.func_185917_h();
    }

	@Override
	public boolean func_176205_b(IBlockAccess worldIn, BlockPos pos) {
        return true;
    }

	@Override
    public int func_149745_a(Random random) {
        // One more than the inherited count, so a base result of 1 becomes 2.
        return super.func_149745_a(random)+1;
    }
	
	@Override
	public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
		super.func_180634_a(world, pos, state, entity);
		SaltUtil.saltAttack(entity);
	}
	
	@Override
	protected boolean func_149700_E() {
        return false;
    }
	
	
	@Override
	public boolean func_176200_f(IBlockAccess worldIn, BlockPos pos) {
		return false;
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos){
        return TALL_GRASS_AABB;
    }
	
	@Nullable
	@Override
	public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
		return field_185506_k;
	}
	
	@Override
	public boolean func_149662_c(IBlockState state) {
        return false;
    }
	
	@Override
	public boolean func_149686_d(IBlockState state) {
        return false;
    }
	
	@SideOnly(Side.CLIENT)
	@Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.UNDEFINED;
    }
	
	@SideOnly(Side.CLIENT)
    @Override
	@ParametersAreNonnullByDefault
    public void func_190948_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag advanced) {
        super.func_190948_a(stack, world, tooltip, advanced);
        if(ConfigArmageddon.enabled && ConfigArmageddon.salt.enabled)
        	tooltip.add(I18n.func_135052_a("tooltip.calvaro.saltine"));
    }
	
	@Override
	public void func_180650_b(World worldIn, final BlockPos pos, IBlockState state, Random rand) {
		if(worldIn.field_72995_K)
			return;
		if(!worldIn.func_175697_a(pos, 3)) 
			return;
		
		// This is the ACTIVE value, so it is only ever 0 or 1.
		int meta = this.func_176201_c(state);
		
		if(!ConfigArmageddon.salt.enabled)
			return;
		
		// The phase check applies only to dormant blocks, and active ones skip it. For example,
		// phase 2 with phaseForSaltines 3 ends the tick before any salt spreads.
		if(SRPConfigSystems.useEvolution && meta == 0) {
			int phase = EvolutionPhaseManager.getEvolutionPhase(worldIn, null, pos);
			if(phase < ConfigArmageddon.salt.phaseForSaltines)
				return;
		}
		
		//Spread salt around the Saltine.
		SaltUtil.spreadSalt(worldIn, pos, rand, true);
		// Salt spreading runs even when saltineEnabled is off; only graduation, thunder and decay
		// depend on it.
		SaltUtil.spreadSaltRandom(worldIn, pos, 4, rand);
		 
		if(!ConfigArmageddon.salt.saltineEnabled)
			return;

		// The dimension id is turned into a string for the blacklist and whitelist lookup, so
		// dimension -1 is checked as "-1".
		SRPCWorldData data = SRPCWorldData.get(worldIn);
		int dim = worldIn.field_73011_w.getDimension();
		// The conditions short-circuit left to right, so data.canGraduate runs only after the
		// range, the random roll and the dimension check pass. Since nextDouble lies in [0,1), a
		// graduationChance of 0.25 passes about a quarter of eligible ticks. A dormant block that
		// fails any condition drops to the last branch, where a 1-in-6 roll or
		// SaltUtil.cannotPlantSaltine on the block below removes it.
		if(meta == 0 && ConfigArmageddon.salt.saltineRange > 0 && rand.nextDouble() <= ConfigArmageddon.salt.graduationChance
				&& !MiscArray.isBanned(String.valueOf(dim), ConfigArmageddon.salt.saltineDimBlacklist, ConfigArmageddon.salt.saltineDimWhitelist)
				&& data.canGraduate(worldIn, rand, pos)) {
			//has a chance of graduating into an active Saltine
			worldIn.func_175656_a(pos, state.func_177226_a(ACTIVE, 1));
			// Thunder here fires once, at the moment of graduation; active blocks roll for it on
			// later ticks.
			if(ConfigArmageddon.salt.thunder)
				ThreatInteractions.thunder(worldIn, pos);
			
			SRPCNetwork.warnAllParasitePlayersInDim(worldIn, new TextComponentTranslation("message.calvaro.graduation"), true, 2);
			// The position is registered only after the state has been set to active, matching the
			// ACTIVE > 0 checks used when it is removed.
			data.addSaltine(pos);
		} else if(meta == 1) {
			//Active Saltines may strike thunder
			if(ConfigArmageddon.salt.thunder && rand.nextInt(2) == 0)
				ThreatInteractions.thunder(worldIn, pos);
		} else if(rand.nextInt(6) == 0 || SaltUtil.cannotPlantSaltine(worldIn.func_180495_p(pos.func_177977_b()))) {
			//Dormant Saltines randomly decay, or are removed on invalid soil
			worldIn.func_175698_g(pos);
		}
	}
	
	@Override
	public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        // The inherited result is computed first and returned unchanged on every path.
        boolean flag = super.removedByPlayer(state, world, pos, player, willHarvest);
        
        if (world.field_72995_K)
            return flag;
        
        // Only active states were registered by graduation, so only they are unregistered.
        if(this.func_176201_c(state) > 0) {
        	SRPCWorldData data = SRPCWorldData.get(world);
        	data.removeSaltine(pos);
        }
        
        return flag;
    }
	
	@Override
	public void onBlockExploded(World worldIn, BlockPos pos, Explosion explosionIn)
    {
        if (worldIn.field_72995_K) {
            return;
        }
        
        // The state is read before the inherited call, which clears the position, so the ACTIVE
        // value is still available here.
        if(this.func_176201_c(worldIn.func_180495_p(pos)) > 0) {
	        SRPCWorldData data = SRPCWorldData.get(worldIn);
	        data.removeSaltine(pos);
        }
        super.onBlockExploded(worldIn, pos, explosionIn);
    }
	
	@Override
	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(ACTIVE);
	}

	@Nonnull
	@Override
	public IBlockState func_176203_a(int meta) {
		// Masking with 1 keeps the value in the property's range: meta 2 maps to 0 and meta 3 maps
		// to 1.
		return this.func_176223_P().func_177226_a(ACTIVE, meta & 1);
	}

	@Nonnull
	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, ACTIVE);
	}
	
	@Override
	public String getName(int meta) {
		// Any meta above zero gets the "_active" suffix; 0 gets an empty suffix.
		if(meta > 0)
			return "_active";
		return "";
	}

	@Override
	public int[] getMetas() {
		return new int[] { 0, 1 };
	}
}
