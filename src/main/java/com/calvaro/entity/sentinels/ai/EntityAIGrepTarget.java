/*
 * Picks the nearest eligible living entity around the grep as its target and sets the grep
 * charging. func_75250_a waits out a 40-tick cooldown, then lets the task run only when the
 * current target is missing, no longer alive or enhanced. func_75246_d resets the cooldown,
 * filters nearby entities through canTarget, and keeps the closest one.
 */
package com.calvaro.entity.sentinels.ai;

import com.calvaro.entity.sentinels.EntityGrep;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.ThreatInteractions;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.player.EntityPlayer;

public class EntityAIGrepTarget extends EntityAIBase
{
	EntityGrep grep;
	
	/**
	 * Cooldown in ticks. func_75250_a lowers it by one per call and returns false until it hits
	 * zero, and func_75246_d sets it back to 40 before every search.
	 */
	int tickss = 40;
	
	public EntityAIGrepTarget(EntityGrep grepIn)
	{
		grep = grepIn;
	}
	
	@Override
	public boolean func_75250_a()
	{
		if(tickss > 0)
		{
			--tickss;
			return false;
		}

		EntityLivingBase target = grep.func_70638_az();
		// A live, unenhanced target keeps the task idle even after the cooldown has run out.
		return target == null || !target.func_70089_S() || ThreatInteractions.isEnhanced(target);
	}

	/**
	 * Non-players pass the first test outright, while players must also be seen by the grep. Any
	 * candidate must then be alive, not a parasite and not enhanced.
	 */
	public static boolean canTarget(EntityGrep grep, EntityLivingBase base)
	{
		if(!(base instanceof EntityPlayer) || grep.func_70635_at().func_75522_a(base))
			return base.func_70089_S() && !ParasiteInteractions.isParasite(base) && !ThreatInteractions.isEnhanced(base);
		else
			return false;
	}

	@Override
	public void func_75246_d()
	{
		tickss = 40;
		// The search box is grep's bounding box grown on every side by the attribute's value. For
		// example, 16 makes the box 32 wider along each axis. The grep itself is in that box.
		List<EntityLivingBase> possible = grep.field_70170_p.func_175647_a(EntityLivingBase.class,
				grep.func_174813_aQ().func_186662_g(grep.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e()),
				entityLivingBase -> entityLivingBase != grep && canTarget(grep, entityLivingBase));
		// Linear scan keeping the smallest squared distance, where ties keep the earlier entry.
		// For example, squared distances 25, 9, 9 pick the second entity.
		EntityLivingBase target = null;
		double dist = -1;
		for(EntityLivingBase poss : possible)
		{
			if(target == null)
			{
				target = poss;
				dist = grep.func_70068_e(poss);
			}
			else
			{
				double distSq = grep.func_70068_e(poss);
				if(distSq < dist)
				{
					target = poss;
					dist = distSq;
				}
			}
		}
		
		// With no candidate, the old target and charge state stay as they were, but the cooldown
		// has still been reset.
		if(target == null) return;
		
		grep.func_70624_b(target);
		grep.setCharging(true);
	}
	
}
