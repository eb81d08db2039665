/*
 * A single-stack item that points toward a bounty position stored in its tag as foundBounty,
 * together with a dim number. A client-side angle property reads 1 when the holder or item frame
 * is near or facing that position, and the item glints while a position is stored. While the item
 * sits in a player's inventory, the server checks the position every 20 ticks against
 * SRPCWorldData and drops it once that bounty no longer exists. The tooltip reports whether
 * bounties are enabled and whether the stored one is in the viewer's dimension.
 */
package com.calvaro.item;

import com.calvaro.SRPCNetwork;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.util.SRPCWorldData;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemBountyDetector extends SRPCItem {

	public ItemBountyDetector(String name, boolean creative) {
		super(name, creative?2:0);
		this.func_77625_d(1);
		
		//Returns 1 when the stored bounty is close or roughly straight ahead, 0 otherwise
		this.func_185043_a(new ResourceLocation("angle"), new IItemPropertyGetter()
        {
            @SideOnly(Side.CLIENT)
            double rotation;
            @SideOnly(Side.CLIENT)
            double rota;
            @SideOnly(Side.CLIENT)
            long lastUpdateTick;
            
            @SideOnly(Side.CLIENT)
            public float func_185085_a(ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase entityIn)
            {
                // With no holder the stack must be in an item frame; otherwise there is no
                // position to measure from and the property reads 0.
                if (entityIn == null && !stack.func_82839_y())
                {
                    return 0.0F;
                }
                else
                {
                    boolean flag = entityIn != null;
                    Object o = flag ? entityIn : stack.func_82836_z();
                    // When no world is passed, the holder's or frame's own world is used for the
                    // dimension check.
                    if (worldIn == null)
                    {
                        worldIn = ((Entity)o).field_70170_p;
                    }
                    NBTTagCompound tag = stack.func_77978_p();
                    if(!(tag != null && tag.func_74764_b("foundBounty")))
                    	return 0;
                    // A different dimension reads 0, since the stored coordinates only make sense
                    // in the dimension they were saved in.
                    int dim = tag.func_74762_e("dim");
                    if(worldIn != null && dim != worldIn.field_73011_w.getDimension()) {
                    	return 0;
                    }
                    BlockPos orig = NBTUtil.func_186861_c(tag.func_74775_l("foundBounty"));
                    
                    // Only a holder, not a frame, gets this shortcut; the distance uses the
                    // holder's own height, so it is horizontal, and a squared value under 4 means
                    // within 2 blocks.
                    if(flag && ((Entity)o).func_70092_e((double)orig.func_177958_n(), ((Entity)o).field_70163_u, (double)orig.func_177952_p()) < 4D)
                    	return 1.0F;
                    
                    double d1 = flag ? (double)((Entity)o).field_70177_z : getFrameRotation((EntityItemFrame)o);
                    d1 = MathHelper.func_191273_b(d1 / 360D, 1D);
                    double d2 = getSpawnToAngle(worldIn, (Entity)o, orig) / (Math.PI*2D);
                    // Both angles are fractions of a full turn here; e.g. yaw 0 with the bounty
                    // straight along +Z gives d1 = 0 and d2 = 0.25, so d3 = 0.5 - (0 - 0.25 -
                    // 0.25) = 1.0, which wraps to 0 and reads 1.
                    double d3 = 0.5D - (d1 - 0.25D - d2);
                    float angle = MathHelper.func_188207_b((float)d3, 1.0F);
                    // Accepts angles within 0.046875 of a turn on either side of zero, about 16.9
                    // degrees.
                    if(angle > 0.953125D || angle < 0.046875D) return 1.0F;
                    
                    return 0.0F;
                }
            }
            
            @SideOnly(Side.CLIENT)
            private double wobble(World worldIn, double ddd)
            {
                if (worldIn.func_82737_E() != this.lastUpdateTick)
                {
                    this.lastUpdateTick = worldIn.func_82737_E();
                    double d0 = ddd - this.rotation;
                    d0 = MathHelper.func_191273_b(d0 + 0.5D, 1.0D) - 0.5D;
                    this.rota += d0 * 0.1D;
                    this.rota *= 0.8D;
                    this.rotation = MathHelper.func_191273_b(this.rotation + this.rota, 1.0D);
                }
                return this.rotation;
            }
            
            @SideOnly(Side.CLIENT)
            private double getFrameRotation(EntityItemFrame en) {
            	// Turns the frame's facing index into degrees in steps of 90, offset by 180, then
            	// wraps the result into one turn.
            	return MathHelper.func_188209_b(180+en.field_174860_b.func_176736_b()*90);
            }
            
            @SideOnly(Side.CLIENT)
            private double getSpawnToAngle(World world, Entity en, BlockPos orig) {
            	if(orig == null) return world.field_73012_v.nextDouble();
            	// Bearing from the holder to the bounty in radians, taken from the z and x
            	// offsets.
            	return Math.atan2((double)orig.func_177952_p() - en.field_70161_v, (double)orig.func_177958_n() - en.field_70165_t);
            }
        });
	}
	
	/**
	 * Glints whenever the superclass would, or when a bounty position is stored, whatever
	 * dimension it is in.
	 */
	@Override
	public boolean func_77636_d(ItemStack stack) {
		if (super.func_77636_d(stack)) {
			return true;
		}
		else {
			NBTTagCompound tag = stack.func_77978_p();
			return tag != null && tag.func_74764_b("foundBounty");
		}
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	@ParametersAreNonnullByDefault
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
		// All three config switches must be on; otherwise only the disabled notice is shown.
		if(!ConfigArmageddon.enabled || !ConfigArmageddon.enhancedMobs.enabled || !ConfigArmageddon.enhancedMobs.bountiesEnabled) {
			tooltip.add(I18n.func_135052_a("commands.calvaro.srpcbounty.disabled"));
			return;
		}
		
		tooltip.add(I18n.func_135052_a("tooltip.calvaro.emf_reader1"));
		tooltip.add(I18n.func_135052_a("tooltip.calvaro.emf_reader2"));
		
		NBTTagCompound tag = stack.func_77978_p();
		if(!(tag != null && tag.func_74764_b("foundBounty")))
			return;
		
		int dim = tag.func_74762_e("dim");
		// Without a client player the dimension cannot be compared, so the bounty is reported as
		// found.
		if(SRPCNetwork.proxy.getClientPlayer() != null) {
			World world = SRPCNetwork.proxy.getClientPlayer().field_70170_p;
			if(world != null && dim != world.field_73011_w.getDimension())
				tooltip.add(I18n.func_135052_a("tooltip.calvaro.emf_reader.dimension"));
			else
				tooltip.add(I18n.func_135052_a("tooltip.calvaro.emf_reader.found"));
		}
		else
			tooltip.add(I18n.func_135052_a("tooltip.calvaro.emf_reader.found"));
		
	}
	
	@Override
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot,
			boolean isSelected) {
		super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
		
		// Runs only in the non-remote world, once every 20 ticks of the holding entity, and only
		// for players.
		if(!worldIn.field_72995_K && entityIn.field_70173_aa%20 == 0 && entityIn instanceof EntityPlayer) {
			NBTTagCompound tag = stack.func_77978_p();
			
			if(!(tag != null && tag.func_74764_b("foundBounty")))
				return;
			
			int dim = tag.func_74762_e("dim");
			
			if(dim != worldIn.field_73011_w.getDimension())
				return;
			
			BlockPos pos = NBTUtil.func_186861_c(tag.func_74775_l("foundBounty"));
			
			SRPCWorldData data = SRPCWorldData.get(worldIn);
			
			// Once the bounty is gone from the world data, both keys are removed and the player's
			// inventory is flagged as changed.
			if(!data.hasBounty(pos)) {
				tag.func_82580_o("foundBounty");
				tag.func_82580_o("dim");
				((EntityPlayer)entityIn).field_71071_by.func_70296_d();
			}
		}
		
	}

}
