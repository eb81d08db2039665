/*
 * Lets a kyphosis hurl nearby grounded parasites at its target. The start check first waits 20
 * checks, then needs a zero attack cooldown and a visible target more than about 1.7 blocks away
 * (squared 3). Each update resets that wait and throws up to five parasites found within 5 blocks.
 */
package com.calvaro.entity.parasites.ai;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationary;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.monster.EntityWave;
import com.dhanantry.scapeandrunparasites.entity.monster.deterrent.EntityTonro;
import com.dhanantry.scapeandrunparasites.entity.monster.inborn.EntityLodo;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.dhanantry.scapeandrunparasites.init.SRPSounds;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.parasites.EntityParasiteFactory;
import com.calvaro.util.ParasiteInteractions;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;

/**
 * Allows the kyphosis to throw parasites at its enemies
 */
public class EntityAIThrowNearby extends EntityAIBase {

	EntityTonro kyphosis;
	int tickss;
	
	public EntityAIThrowNearby(EntityTonro kyphosisIn) {
		this.kyphosis = kyphosisIn;
		this.tickss = 20;
	}
	
	@Override
	public boolean func_75250_a() {
		if (this.tickss > 0) {
			this.tickss--;
			return false;
		}
		return this.kyphosis.getAttackCooldownAni() == 0 && kyphosis.func_70638_az() != null && this.kyphosis.func_70685_l(this.kyphosis.func_70638_az()) && this.kyphosis.func_70068_e(kyphosis.func_70638_az()) > 3.0D;
	}
	
	@Override
	public boolean func_75252_g() {
		return false;
	}

	@Override
	public void func_75246_d() {
		this.tickss = 20;
		EntityLivingBase target = this.kyphosis.func_70638_az();
		if (target == null || ParasiteInteractions.isParasite(target)) {
			return;
		}
		AxisAlignedBB box = this.kyphosis.func_174813_aQ().func_186662_g(5);
		// Excludes airborne parasites and the listed stationary or special types.
		List<EntityParasiteBase> parasites = this.kyphosis.field_70170_p.func_175647_a(EntityParasiteBase.class, box, (parasite) -> {
			return parasite.field_70122_E && 
					 !(parasite instanceof EntityWave) && 
					 !(parasite instanceof EntityPStationary) && 
					 !(parasite instanceof EntityParasiteFactory) &&
					 !(parasite instanceof EntityLodo); 
		});
		// Only the first five in list order are taken; a ridden one is skipped but still uses a
		// slot.
		int max = Math.min(5, parasites.size());
		if (max == 0) return;
		for (int i = 0; i < max; i++) {
			EntityParasiteBase par = parasites.get(i);
			if (par.func_184207_aI()) continue;
			// Each parasite is moved to the kyphosis's mid-height before its aim is computed.
			par.func_70634_a(this.kyphosis.field_70165_t, this.kyphosis.field_70163_u + (double)(this.kyphosis.field_70131_O / 2.0F), this.kyphosis.field_70161_v);
			Vec3d vel = target.func_174791_d().func_178788_d(par.func_174791_d());
			// The aim is capped at length 1, then scaled by the throwing power. A target 4 blocks
			// away gives a unit vector times power, while one 0.5 blocks away keeps length 0.5.
			if (vel.func_189985_c() > 1.0D) {
				vel = vel.func_72432_b();
			}
			vel = vel.func_186678_a(ConfigMain.enchantments.throwing.power);
			par.field_70159_w = vel.field_72450_a;
			par.field_70181_x = vel.field_72448_b;
			par.field_70179_y = vel.field_72449_c;
			par.field_70133_I = true;
			// Rage lasts 200 ticks at amplifier 1, and the status byte and sound repeat for every
			// parasite thrown.
			par.func_70690_d(new PotionEffect(SRPPotions.RAGE_E, 200, 1, false, true));
			this.kyphosis.field_70170_p.func_72960_a(this.kyphosis, (byte)12);
			this.kyphosis.func_184185_a(SRPSounds.SWIPE, 3.0F, 1.0F);
		}
	}

}
