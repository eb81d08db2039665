package com.calvaro.util.brewing;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationary;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.init.SRPSounds;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.EntityBrew;
import com.calvaro.entity.parasites.EntityParasiteFactory;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Pulls the nearest eligible parasite to the brew's position, teleporting it there and playing a
 * portal sound. The work is in actAgnostic, so it needs no struck entity; canTeleport serves as
 * the filter for the entity search.
 */
public class BrewEffectRally extends BrewEffect {

	public BrewEffectRally() {
		super("rally", 0xFF00FF, 5, false);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public String getNamePrefix() {
		return TextFormatting.DARK_PURPLE + "";
	}
	
	private static boolean canTeleport(EntityBrew brew, EntityParasiteBase parasite) {
		// Stationary parasites and factory parasites are never moved.
		if(parasite instanceof EntityPStationary || parasite instanceof EntityParasiteFactory) {
			return false;
		}
		// Squared distances are compared with minDist squared; with minDist 4, a squared distance
		// of 15 is skipped and 16 qualifies.
		return parasite.func_70068_e(brew) >= ConfigMain.brews.effects.rally.minDist * ConfigMain.brews.effects.rally.minDist;
	}
	
	@ParametersAreNonnullByDefault
	@Override
	public boolean actAgnostic(@Nullable EntityLivingBase thrower, EntityBrew brew, int intensity, ImpactLocation impact, List<BrewEffect> effects, int depth) {
		// The search box is the brew's bounding box expanded by maxDist, so the reach is a box,
		// not a sphere.
		List<EntityParasiteBase> nearby = brew.field_70170_p.func_175647_a(EntityParasiteBase.class, brew.func_174813_aQ().func_186662_g(ConfigMain.brews.effects.rally.maxDist), (e)->BrewEffectRally.canTeleport(brew, (EntityParasiteBase)e));
		if(nearby.isEmpty()) return true;
		EntityParasiteBase closest = null;
		double cdist = 0d;
		// Ties keep the earlier parasite, since only a strictly smaller distance replaces the
		// current one.
		for(EntityParasiteBase parasite : nearby) {
			if(closest == null) {
				closest = parasite;
				cdist = parasite.func_70068_e(brew);
			} else {
				double dist = parasite.func_70068_e(brew);
				if(dist < cdist) {
					closest = parasite;
					cdist = dist;
				}
			}
		}
		
		// closest cannot be null here because an empty list returned earlier.
		closest.func_70634_a(brew.field_70165_t, brew.field_70163_u, brew.field_70161_v);
		closest.func_184185_a(SRPSounds.INFECTEDENDERMAN_PORTAL, 1f, 1f);
		return true;
	}
	
}
