package com.calvaro.util.brewing;

import com.calvaro.config.ConfigMain;
import com.calvaro.entity.EntityBrew;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

/**
 * Deals damage to non-parasite targets by scaling the brew's base damage with a configured
 * modifier, and again with a direct-hit modifier when the impact was direct. The thrower is used
 * in the damage source.
 */
public class BrewEffectHarm extends BrewEffect {

	public BrewEffectHarm() {
		super("harm", 0xFF0000, 5, true);
	}
	
	@ParametersAreNonnullByDefault
	@Override
	public boolean act(@Nullable EntityLivingBase thrower, EntityBrew brew, int intensity, ImpactLocation impact, List<BrewEffect> effects, int index) {
		// Example: base damage 4 with damageModifier 1.5 gives 6, and a direct hit with
		// directHitModifier 2 deals 12.
		float damage = BrewingHelper.getDamage(brew.getBrew()) * (float) ConfigMain.brews.effects.harm.damageModifier;
		if(impact.mob == null) return true;
		if(!canAct(impact.mob, false, true)) return true;
		// Without a thrower no damage is dealt; with one, the attack's own result is returned
		// instead of a fixed true.
		if(thrower != null) {
			return impact.mob.func_70097_a(DamageSource.func_76354_b(brew, thrower), (impact.direct ? damage * (float) ConfigMain.brews.effects.harm.directHitModifier : damage));
		}
		return true;
	}
	
}
