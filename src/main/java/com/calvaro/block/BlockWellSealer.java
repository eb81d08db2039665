/*
 * Consumable block that, when right-clicked with wells enabled, damages the nearest Well in the
 * dimension within wellSealerDistance. On the server it finds the well index in SRPCSaveData and
 * subtracts sealerDamage from that well's health. It then sends particle packets and either
 * removes a well whose health is at or below zero, adding timerPlus and sending an update, or
 * reports the remaining health. Afterwards it calls data.func_76185_a, plays a sound and replaces
 * itself with air. With wells disabled it falls back to the inherited behaviour.
 */
package com.calvaro.block;

import com.calvaro.SRPCNetwork;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.init.SRPCItems;
import com.calvaro.network.MiscParticlePacket;
import com.calvaro.util.SRPCSaveData;
import com.calvaro.util.Well;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A block that damages the closest Well when used, and is consumed.
 *
 */
@ParametersAreNonnullByDefault
public class BlockWellSealer extends Block implements IUncorruptibleBlock {
	
	public BlockWellSealer() {
		super(Material.field_151573_f, MapColor.field_151679_y);
		this.setHarvestLevel("pickaxe", 3);
		this.setRegistryName("calvaro", "well_sealer");
		this.func_149647_a(SRPCItems.THREAT_CREATIVE_TAB);
		this.func_149663_c("calvaro.well_sealer");
		this.func_149711_c(50.0F);
		this.func_149752_b(2000.0F);
		this.func_149672_a(SoundType.field_185853_f);
	}
		
	@Override
	@SideOnly(Side.CLIENT)
	public void func_190948_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag advanced) {
		super.func_190948_a(stack, world, tooltip, advanced);
		// The tooltip includes the configured sealerDamage value, or shows the disabled notice
		// when wells are off.
		if(ConfigArmageddon.well.enabled)
			tooltip.add(I18n.func_135052_a("tooltip.calvaro.well_sealer1", ConfigArmageddon.well.sealerDamage));
		else
			tooltip.add(I18n.func_135052_a("message.calvaro.welldisabled"));
	}
	
	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {	
		if(ConfigArmageddon.well.enabled) {
			if(!world.field_72995_K) {
				SRPCSaveData data = SRPCSaveData.get(world);
				
				// A result of -1 means no well is within range. The early return then keeps the
				// sealer from being consumed.
				int choosen = data.getClosestWellInDim(world, pos, ConfigArmageddon.well.wellSealerDistance);
				//If no wells near enough
				if(choosen == -1) {
					player.func_146105_b(new TextComponentTranslation("message.calvaro.nowellrange"), true);
					return true;
				}
				
				// The returned index is used directly as a position in getWells().
				Well well = (Well) data.getWells().get(choosen);
				
				// Health can go negative. For example, health 10 with damage 4 leaves 6 and
				// reports it, while health 3 becomes -1 and the well is removed.
				well.health -= ConfigArmageddon.well.sealerDamage;
				
				// The same particle packet goes to everyone tracking the player and separately to
				// the player.
				SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new MiscParticlePacket((byte)0, (double)pos.func_177958_n() + 0.5D, (double)pos.func_177956_o() + 0.5D, (double)pos.func_177952_p() + 0.5D, 0D, 0D, 0D), player);
				SRPCNetwork.PACKET_HANDLER.sendTo(new MiscParticlePacket((byte)0, (double)pos.func_177958_n() + 0.5D, (double)pos.func_177956_o() + 0.5D, (double)pos.func_177952_p() + 0.5D, 0D, 0D, 0D), (EntityPlayerMP) player);
				
				if(well.health <= 0) {	//If it is lower than 1 health.
					// The well is removed before the timer is extended, and the update packet is
					// sent after both changes.
					data.removeWell(world, choosen);
					data.addTime(ConfigArmageddon.well.timerPlus);
					data.sendUpdatePacket();
				} else {
					player.func_146105_b(new TextComponentTranslation("message.calvaro.well.damaged", well.health), true);
				}
				
				data.func_76185_a();
				world.func_184133_a(null, pos, SoundEvents.field_187926_gz, SoundCategory.PLAYERS, 1.0F, 1.0F);
				
				//Consume Well Sealer
				world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());	
			}
			// Returns true on both sides while wells are enabled, so the interaction counts as
			// handled even when world.field_72995_K is true.
			return true;
		}
		return super.func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ);
	}
}
