package com.calvaro.util.brewing;

import com.calvaro.entity.EntityBrew;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.text.TextFormatting;

/**
 * Applies its potion only to living entities that ParasiteInteractions counts as parasites,
 * delegating to the parent's potion logic and showing its name in green.
 */
public class BrewEffectParasitePotion extends BrewEffectPotion {
	
	public BrewEffectParasitePotion(String potionId) {
		super("parasitepotion", potionId);
	}
	public BrewEffectParasitePotion() {
		super("parasitepotion", "");
	}
	
	
	@Override
	public String getNamePrefix() {
		return TextFormatting.GREEN + "";
	}
	
	@ParametersAreNonnullByDefault
	@Override
	public boolean act(@Nullable EntityLivingBase thrower, EntityBrew brew, int intensity, ImpactLocation impact, List<BrewEffect> effects, int index) {
		// With parasites true and enemies false, canAct rejects non-living targets and any living
		// entity that is not a parasite; rejected targets still return true, as the parent does.
		if(canAct(impact.mob, true, false)) {
			return super.act(thrower, brew, intensity, impact, effects, index);
		}
		return true;
	}
	
}
