/*
 * Beckon block that parasite players right-click to summon an EntityVenkrol, paying biomass.
 * Server-side activation passes a chain of gates in order: the feature config, parasite status,
 * bloom against the "srparasites:beckon_si" tier, no EntityPStationaryArchitect in the chunk list,
 * and a positive getRSchance. Two more follow: room at the spawn spot, and finally spendBiomass.
 * Each failing gate after the parasite check informs the player and returns true. On success the
 * entity spawns and the block is replaced with air, so each block summons at most once.
 */
package com.calvaro.block;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationaryArchitect;
import com.dhanantry.scapeandrunparasites.entity.monster.deterrent.nexus.EntityVenkrol;
import com.dhanantry.scapeandrunparasites.init.SRPSounds;
import com.dhanantry.scapeandrunparasites.util.ParasiteEventEntity;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.calvaro.SRPCNetwork;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.init.SRPCItems;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.biomass.BioCost;
import com.calvaro.util.biomass.BiomassManager;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Beckon Harbringer block: lets parasite players summon a Venkrol by spending biomass.
 *
 */
@ParametersAreNonnullByDefault
public class BlockVenkrol extends Block implements IInfectedBlock {
	
	/**
	 * The registry name is fixed as "beckonh", with matching key "calvaro.beckonh".
	 */
	public BlockVenkrol() {
		super(Material.field_151583_m);
		this.func_149711_c(0.1F);
		setRegistryName("calvaro", "beckonh");
		this.func_149647_a(SRPCItems.SRPC_CREATIVE_TAB);
		this.func_149663_c("calvaro.beckonh");
	}
	
	@SideOnly(Side.CLIENT)
	@ParametersAreNonnullByDefault
    @Override
    public void func_190948_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
    {
        super.func_190948_a(stack, worldIn, tooltip, flagIn);
        
        // When the feature is disabled, the disabled notice replaces the description.
        if(!ConfigMain.blocks.beckonHarbringerEnabled) {
        	tooltip.add(I18n.func_135052_a("message.calvaro.item.disabled"));
        	return;
        }
        
        //hide tooltip from non-parasites
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        // The description is shown only when the local client player counts as a parasite.
        if(ParasiteInteractions.isParasite(player)) {
        	tooltip.add(I18n.func_135052_a("tooltip.calvaro.beckonh"));
        }
    }
	
	
	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		// The inherited result is returned as-is when the feature is off, when world.field_72995_K
		// is true, or when the player is not a parasite.
		boolean flag = super.func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ);
		
		if(!ConfigMain.blocks.beckonHarbringerEnabled)
			return flag;
		
		if(world.field_72995_K)
			return flag;
		
		ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
		if(parasitePlayer == null || !parasitePlayer.isParasite())
			return flag;
		
		BioCost cost = BiomassManager.get("srparasites:beckon_si");
		
		// A missing cost skips the tier check altogether. Otherwise bloom must reach the tier, so
		// bloom 2 against tier 3 is refused.
		if(cost != null && parasitePlayer.getBloom() < cost.getTier()) {
			SRPCNetwork.sendPlayerMessage((EntityPlayerMP) player, "message.calvaro.notready");
			return true;
		}
		
		List<EntityPStationaryArchitect> beckons = ParasiteInteractions.entityChunkList(world, pos, EntityPStationaryArchitect.class);
		
		//If nearby beckons are found...
		if(!beckons.isEmpty()) {
			// Each nearby architect gets a 200-tick effect at amplifier 0, and no Venkrol is
			// summoned.
			beckons.forEach(beckon -> beckon.func_70690_d(new PotionEffect(MobEffects.field_188423_x, 200, 0)));
			SRPCNetwork.sendPlayerMessage((EntityPlayerMP) player, "message.calvaro.nearbyvenkrol");
			return true;
		}
		
		//If they can't spawn the venkrol
		if(ParasiteEventEntity.getRSchance(world) <= 0f) {
			SRPCNetwork.sendPlayerMessage((EntityPlayerMP) player, "message.calvaro.nonexus");
			return true;
		}
		
		// The entity is configured before it exists in the world: it is flagged factory-spawned,
		// given the player as manager, and centred on the block at the block's height.
		EntityVenkrol vOut = new EntityVenkrol(world);
		ParasiteInteractions.setFactorySpawned(vOut, true);
		ParasiteInteractions.setManager(vOut, player);
		vOut.func_70107_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D);
		
		// A blocked spot is detected on the unspawned entity, which is then discarded so nothing
		// is charged or spawned.
		if(vOut.func_70094_T()) {
			//No room to summon
			vOut.func_70106_y();
			player.func_146105_b(new TextComponentTranslation("message.calvaro.suffocate"), true);
			return true;
		}
		
		// Biomass is charged only after every other check has passed. A failed charge discards the
		// entity and tells the player the amount needed.
		if(ParasiteInteractions.spendBiomass(player, parasitePlayer, ConfigMain.blocks.venkrolBiomass)) {
			vOut.setBuried();
			world.func_72838_d(vOut);
			world.func_72960_a(vOut, (byte)50);
			// The summon sound plays at volume 4 when rsSounds is on and at volume 1 otherwise.
			if(SRPConfigSystems.rsSounds) {
				vOut.func_184185_a(SRPSounds.VENKROLSI, 4f, 1f);
			}else {
				vOut.func_184185_a(SRPSounds.VENKROLSI, 1f, 1f);
			}
			world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
		}else {
			vOut.func_70106_y();
			player.func_146105_b(new TextComponentTranslation("message.calvaro.trade.more", ConfigMain.blocks.venkrolBiomass), true);
		}
		
		return true;
	}
}
