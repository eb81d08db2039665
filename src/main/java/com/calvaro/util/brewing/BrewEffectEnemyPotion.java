/*
 * Applies its potion only to living targets that ParasiteInteractions does not count as parasites,
 * reusing the parent's potion logic and showing its name in red.
 */
package com.calvaro.util.brewing;

import com.calvaro.entity.EntityBrew;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.text.TextFormatting;

public class BrewEffectEnemyPotion extends BrewEffectPotion {

	public BrewEffectEnemyPotion(String potionId) {
		super("enemypotion", potionId);
	}
	
	public BrewEffectEnemyPotion() {
		super("enemypotion", "");
	}
	
	@Override
	public String getNamePrefix() {
		return TextFormatting.RED + "";
	}
	
	@ParametersAreNonnullByDefault
	@Override
	public boolean act(@Nullable EntityLivingBase thrower, EntityBrew brew, int intensity, ImpactLocation impact, List<BrewEffect> effects, int index) {
		// With parasites false and enemies true, canAct also passes non-living or null targets,
		// but the parent applies nothing to them; skipped targets still return true.
		if(canAct(impact.mob, false, true)) {
			return super.act(thrower, brew, intensity, impact, effects, index);
		}
		return true;
	}
	
}
