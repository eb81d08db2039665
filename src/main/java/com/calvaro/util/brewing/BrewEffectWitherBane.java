package com.calvaro.util.brewing;

import com.calvaro.config.ConfigMain;
import com.calvaro.entity.EntityBrew;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.util.DamageSource;

/**
 * Damages non-parasite living targets only while they carry the MobEffects.field_82731_v effect,
 * scaling the brew's base damage by the configured witherBane modifiers. Targets without that
 * effect take nothing.
 */
public class BrewEffectWitherBane extends BrewEffect {

	public BrewEffectWitherBane() {
		super("witherBane", 0xFFFFFF, 5, true);
	}
	
	@ParametersAreNonnullByDefault
	@Override
	public boolean act(@Nullable EntityLivingBase thrower, EntityBrew brew, int intensity, ImpactLocation impact, List<BrewEffect> effects, int index) {
		// Example: base 5 times damageModifier 1.2 gives 6, which becomes 9 on a direct hit if
		// directHitModifier is 1.5.
		float damage = BrewingHelper.getDamage(brew.getBrew()) * (float) ConfigMain.brews.effects.witherBane.damageModifier;
		if(impact.mob == null) return true;
		if(!canAct(impact.mob, false, true)) return true;
		// A null thrower means no damage; on a hit the attack's result is returned, otherwise
		// true.
		if(thrower != null && impact.mob instanceof EntityLivingBase && ((EntityLivingBase)impact.mob).func_70644_a(MobEffects.field_82731_v)) {
			return impact.mob.func_70097_a(DamageSource.func_76354_b(brew, thrower), (impact.direct ? damage * (float) ConfigMain.brews.effects.witherBane.directHitModifier : damage));
		}
		return true;
	}
	
}
