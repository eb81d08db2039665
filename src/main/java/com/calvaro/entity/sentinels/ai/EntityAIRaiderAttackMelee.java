/*
 * Melee task for a raider that becomes eligible when it has a target within its reach-distance
 * attribute plus 3 blocks. When it starts, it reads the target, its look vector scaled to that
 * reach and its eye position.
 */
package com.calvaro.entity.sentinels.ai;

import com.calvaro.entity.sentinels.EntityRaider;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.player.EntityPlayer;

public class EntityAIRaiderAttackMelee extends EntityAIBase
{
	EntityRaider raider;
	
	public EntityAIRaiderAttackMelee(EntityRaider raider)
	{
		this.raider = raider;
	}
	
	@Override
	public boolean func_75250_a()
	{
		double attackRange = this.raider.func_110148_a(EntityPlayer.REACH_DISTANCE).func_111126_e();
		EntityLivingBase target = raider.func_70638_az();
		
		// This is straight-line distance, not squared. With a reach of 5, any target up to 8
		// blocks away qualifies.
		return target != null && this.raider.func_70032_d(target) <= attackRange+3.0D;
	}

	@Override
	public void func_75249_e()
	{
		this.raider.func_70638_az();
		double attackRange = this.raider.func_110148_a(EntityPlayer.REACH_DISTANCE).func_111126_e();
		this.raider.func_70676_i(1.0F).func_72432_b().func_186678_a(attackRange);
		this.raider.func_174824_e(1.0F);
	}

}
