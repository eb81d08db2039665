package com.calvaro.util.brewing;

import com.calvaro.entity.EntityBrew;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Runs again the effect placed just before it in the brew's effect list, taking over that effect's
 * damaging flag when it returns true. The current field keeps the target between act and
 * actAgnostic, and only actAgnostic clears it, so act is expected to come first on each impact.
 */
public class BrewEffectRepeat extends BrewEffect {

	public BrewEffectRepeat() {
		super("repeat", 0xFF, 10, false);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public String getNamePrefix() {
		return TextFormatting.DARK_BLUE + "";
	}
	
	/**
	 * Null means the target must be read again from the effect list.
	 */
	private BrewEffect current = null;
	
	@ParametersAreNonnullByDefault
	@Override
	public boolean act(@Nullable EntityLivingBase thrower, EntityBrew brew, int intensity, ImpactLocation impact, List<BrewEffect> effects, int depth) {
		if(current == null) {
			// Index 0 has no earlier effect, so nothing runs. Example: at depth 2 the effect at
			// index 1 runs with depth 1, so chained repeats walk backwards.
			if(depth <= 0) return true;
			current = effects.get(depth-1);
		}
		
		boolean flag = current.act(thrower, brew, intensity, impact, effects, depth-1);
		if(flag) {
			// The flag is copied only when the repeated effect returns true; this effect itself
			// always returns true.
			this.damaging = current.damaging;
		}
		return true;
	}
	
	@ParametersAreNonnullByDefault
	@Override
	public boolean actAgnostic(@Nullable EntityLivingBase thrower, EntityBrew brew, int intensity, ImpactLocation impact, List<BrewEffect> effects, int depth) {
		if(current == null) {
			if(depth <= 0) return true;
			current = effects.get(depth-1);
		}
		
		boolean flag = current.actAgnostic(thrower, brew, intensity, impact, effects, depth-1);
		if(flag) {
			this.damaging = current.damaging;
		}
		// Clearing makes the next impact pick its target afresh.
		current = null;
		return true;
	}
	
	
}
