/*
 * Thrown brew sac projectile. The stack rides in synced entity data. On impact the server reads
 * the stack's intensity and effects and gathers living entities in a box around the projectile. A
 * parasite thrower then inflicts COTH on them, fires are cleared or a direct hit is recorded, and
 * every effect runs in order. Finally tracking clients get a splash packet and the entity removes
 * itself. The stack is saved to and loaded from NBT under Brew.
 */
package com.calvaro.entity;

import com.calvaro.SRPCNetwork;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.init.SRPCItems;
import com.calvaro.item.ItemBrewSac;
import com.calvaro.network.BrewSplashPacket;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.brewing.BrewEffect;
import com.calvaro.util.brewing.BrewEffectExplosion;
import com.calvaro.util.brewing.BrewingHelper;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class EntityBrew extends EntityThrowable implements IProjectile
{
	
	/**
	 * Synced stack holding the brew, registered with an empty default in func_70088_a.
	 */
	private static final DataParameter<ItemStack> ITEM = EntityDataManager.func_187226_a(EntityBrew.class, DataSerializers.field_187196_f);

	public EntityBrew(World worldIn)
	{
		super(worldIn);
	}

	public EntityBrew(World worldIn, EntityLivingBase throwerIn, ItemStack brewIn)
	{
		super(worldIn, throwerIn);
		this.setItem(brewIn);

	}

	public EntityBrew(World worldIn, double x, double y, double z, ItemStack brewIn)
	{
		super(worldIn, x, y, z);

		if (!brewIn.func_190926_b())
		{
			this.setItem(brewIn);
		}
	}

	@Override
	protected float func_70185_h()
	{
		// Gravity subtracted from vertical motion each tick.
		return 0.05F;
	}
	
	public ItemStack getBrew()
	{
		ItemStack stack = this.getItem();
		
		// An empty or non-brew-sac stack falls back to a fresh brew sac, so callers get a brew sac
		// stack instead of the stored one.
		if (stack.func_190926_b() || !(stack.func_77973_b() instanceof ItemBrewSac))
		{
			stack = new ItemStack(SRPCItems.BREW_SAC);
		}
		
		return stack;
	}

	private void extinguishFires(BlockPos pos, EnumFacing facing)
	{
		// Offsetting pos by facing and passing the opposite face points back at pos, so only fire
		// at pos itself is put out.
		if (this.field_70170_p.func_180495_p(pos).func_177230_c() == Blocks.field_150480_ab)
		{
			this.field_70170_p.func_175719_a(null, pos.func_177972_a(facing), facing.func_176734_d());
		}
	}

	@Override
	protected void func_70184_a(@Nonnull RayTraceResult result)
	{
		// All impact work is server-side; clients only receive the splash packet.
		if (!this.field_70170_p.field_72995_K)
		{

            ItemStack stack = this.getBrew();
			int intensity = BrewingHelper.getIntensity(stack);
			List<BrewEffect> effects = BrewingHelper.getEffects(stack);

			AxisAlignedBB box;
			// Any explosion effect widens the box to 7 blocks each way; otherwise it grows 4
			// horizontally and 2 vertically.
			if (effects.stream().anyMatch((effect) -> effect instanceof BrewEffectExplosion))
			{
				box = this.func_174813_aQ().func_72314_b(7, 7, 7);
			} else
			{
				box = this.func_174813_aQ().func_72314_b(4, 2, 4);
			}
			List<EntityLivingBase> entities = this.field_70170_p.func_72872_a(EntityLivingBase.class, box);

			// A thrower who is a parasite player inflicts COTH on every living entity in the box
			// before any brew effect runs.
			if (this.field_70192_c instanceof EntityPlayer)
			{
				ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance((EntityPlayer) this.field_70192_c);
				if (parasitePlayer != null)
				{
					if (parasitePlayer.isParasite())
					{
						entities.forEach((entity) -> {
							parasitePlayer.inflictCOTH((EntityPlayer) this.field_70192_c, entity, true);
						});
					}
				}
			}
			
			Entity direct = null;

			// Extinguish fires
			if (result.field_72313_a == RayTraceResult.Type.BLOCK)
			{
				// Fire is cleared at the block in front of the hit face and at its four horizontal
				// neighbours.
				BlockPos blockpos = result.func_178782_a().func_177972_a(result.field_178784_b);
				extinguishFires(blockpos, result.field_178784_b);

				for (EnumFacing enumfacing : EnumFacing.Plane.HORIZONTAL)
				{
					extinguishFires(blockpos.func_177972_a(enumfacing), enumfacing);
				}
			} else if (result.field_72313_a == RayTraceResult.Type.ENTITY && result.field_72308_g != null)
			{
				// A directly hit living entity outside the box is still added; the contains check
				// stops it being processed twice.
				if (result.field_72308_g instanceof EntityLivingBase && !entities.contains(result.field_72308_g))
				{
					entities.add((EntityLivingBase) result.field_72308_g);
                }

                // Recorded even when the hit entity is not living, so effects can still see a
                // direct hit.
                direct = result.field_72308_g;

			}

			affectEntities(intensity, entities, effects, direct);
			SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new BrewSplashPacket(this.func_174791_d(), BrewingHelper.getColor(stack)), this);

			// Removed after a single impact, so one throw splashes once.
			this.func_70106_y();
		}
	}

	public boolean applyEffect(int intensity, Entity entity, BrewEffect effect, @Nullable Entity directHit, List<BrewEffect> effects, int index)
	{
		if (entity == null) return false;
		
		// The direct-hit flag is true only for the entity the ray trace struck.
		BrewEffect.ImpactLocation impact = new BrewEffect.ImpactLocation(this.func_174791_d(), entity, entity==directHit);

		// A false result drops this entity from the list in affectEntities, so later effects skip
		// it.
		if (!effect.act(this.field_70192_c, this, intensity, impact, effects, index)) return false;
		if (effect.damaging)
		{
			// Clearing the hurt-resistance timer lets the next damaging effect land in the same
			// tick.
			entity.field_70172_ad = 0;
		}

		return true;
	}

	public void affectEntities(int intensity, List<EntityLivingBase> entities, List<BrewEffect> effects, @Nullable Entity directHit)
	{
		if (effects.isEmpty()) return;
		
		for (int i=0; i<effects.size(); i++)
		{
			BrewEffect effect = effects.get(i);
			final int index = i;
			// removeIf changes the caller's list: an entity that fails effect i is not passed to
			// effect i+1.
			entities.removeIf((ent) -> !applyEffect(intensity, ent, effect, directHit, effects, index));
			// The entity-independent part of each effect runs once per effect. When it succeeds on
			// a damaging effect, the remaining entities' hurt resistance is cleared.
			if (effect.actAgnostic(this.field_70192_c, this, intensity, new BrewEffect.ImpactLocation(this.func_174791_d(), this.field_70170_p, directHit), effects, index))
			{
				if (effect.damaging)
					entities.forEach((ent) -> ent.field_70172_ad = 0);
			}
		}
	}

	public void setItem(ItemStack stack)
	{
		this.field_70180_af.func_187227_b(ITEM, stack);
	}

	public ItemStack getItem()
	{
        return this.field_70180_af.func_187225_a(ITEM);
	}

	@Override
	protected void func_70088_a()
	{
		this.func_184212_Q().func_187214_a(ITEM, ItemStack.field_190927_a);
	}

	@Override
	public void func_70037_a(@Nonnull NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		
		// A missing or empty Brew tag yields an empty stack and the entity is killed on load.
		ItemStack stack = new ItemStack(compound.func_74775_l("Brew"));
		if (stack.func_190926_b())
		{
			this.func_70106_y();
		}
		else
		{
			this.setItem(stack);
		}
	}

	@Override
	public void func_70014_b(@Nonnull NBTTagCompound compound)
	{
		super.func_70014_b(compound);
        // Writes getBrew's result, so an invalid stored stack is saved as a plain brew sac.
        ItemStack itemstack = this.getBrew();

        if (!itemstack.func_190926_b())
        {
            compound.func_74782_a("Brew", itemstack.func_77955_b(new NBTTagCompound()));
        }
	}
}
