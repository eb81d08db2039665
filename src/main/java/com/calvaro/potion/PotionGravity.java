package com.calvaro.potion;

import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.calvaro.config.ConfigMain;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;

public class PotionGravity extends SRPCPotion {

	/* Gravity potion
	 * - While falling, quickly pulls down the entity
	 * - Pulling the entity to the ground deals damage based on the amplifier
	 * 		- Fear status effect will increase the potency of this effect
	 * 		- If the entity is burning on landing, the damage is increased while also removing resistances
	 */

	public PotionGravity() {
		super("gravity", true, 0x55FFFF);
	}
	
	/**
	 * This damage bypasses armor and is absolute, so resistances from armor do not reduce it.
	 */
	public static final DamageSource CRUSHING = new DamageSource("gravity_crushing").func_76348_h().func_151518_m();
	
	@Override
	public void func_76394_a(EntityLivingBase living, int amplifier) {
		PotionEffect effect = living.func_70660_b(this);
		if (effect == null) return;
		if (!living.func_70089_S() || living.func_190530_aW() || living.func_180431_b(CRUSHING)) return;
		if (living instanceof EntityPlayer && ((EntityPlayer)living).func_184812_l_()) return;

		// On landing, damage is applied once on the server. The effect is then removed on both
		// sides, so one application crushes only once.
		if (living.field_70122_E) {
			if (!living.field_70170_p.field_72995_K) {
				// Example: amplifier 1 with a damage config of 2 gives power 4, which fear and
				// fire then multiply further.
				float power = (1+amplifier);
				power *= (float) ConfigMain.potions.gravity.damage;
				if (living.func_70644_a(SRPPotions.FEAR_E)) power *= SRPConfigSystems.fearAirDamage;
				if (!living.func_70027_ad()) { // Not burning
					living.func_70097_a(CRUSHING, power);
				} else { // Crushing, burning death
					living.func_70097_a(CRUSHING, power*(float)ConfigMain.potions.gravity.firem);
					ParasiteInteractions.removeAllResistances(living, 2);
				}

			}
			living.field_70170_p.func_184133_a(null, living.func_180425_c(), SoundEvents.field_187539_bB, SoundCategory.NEUTRAL, 2.0F, 0.5F);
			living.func_184589_d(this);
		} else {
			// Each airborne tick adds velocity*(amplifier+1) of downward speed. velocityChanged
			// syncs the new motion to clients.
			living.field_70181_x -= ConfigMain.potions.gravity.velocity * (amplifier+1);
			living.field_70133_I = true;
		}
	}

}
