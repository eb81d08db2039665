package com.calvaro.util.brewing;

import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.EntityBrew;
import com.calvaro.handler.CothReworkHandler;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.ThreatInteractions;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.PotionEffect;

/**
 * Tries to turn a weakened, non-parasite, non-enhanced living target and rewards the thrower.
 * Below the configured health limit, COTH immunity is removed when the rework is enabled, and a
 * parasite player thrower inflicts COTH. Then ParasiteInteractions.turn is tried; on success a
 * player is credited with a kill and kill points are added, scaled by the thrower's PIVOT_E level.
 */
public class BrewEffectTurn extends BrewEffect {

	public BrewEffectTurn() {
		super("turn", 0x0, 1, true);
	}
	
	@ParametersAreNonnullByDefault
	@Override
	public boolean act(@Nullable EntityLivingBase thrower, EntityBrew brew, int intensity, ImpactLocation impact, List<BrewEffect> effects, int depth) {
		if(ParasiteInteractions.isParasite(impact.mob)) return true;
		if(impact.mob instanceof EntityLivingBase && !ThreatInteractions.isEnhanced((EntityLivingBase) impact.mob)) {
			// Targets whose func_110143_aJ value is not under turn.maxHealth are left untouched by
			// every later step.
			if(((EntityLivingBase) impact.mob).func_110143_aJ() < (float) ConfigMain.brews.effects.turn.maxHealth) {
				EntityLivingBase living = (EntityLivingBase) impact.mob;
				if(ConfigMain.cothRework.enabled) {
					CothReworkHandler.removeCOTHImmunity(living, living.getEntityData());
				}
				if(thrower instanceof EntityPlayer) {
					EntityPlayer player = (EntityPlayer) thrower;
					ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
					// Only a player whose ParasitePlayer exists and reports isParasite inflicts
					// COTH; other throwers skip this step but can still turn the target.
					if(parasitePlayer != null && parasitePlayer.isParasite()) {
						parasitePlayer.inflictCOTH(player, living, true, true);
					}
				}
				
				if(ParasiteInteractions.turn(living)) {
					if(thrower instanceof EntityPlayer) {
						ParasiteInteractions.processKill((EntityPlayer) thrower, living);
					}
					PotionEffect eff = thrower != null ? thrower.func_70660_b(SRPPotions.PIVOT_E) : null;
					// Example: pivotPointMultiplier 2 and PIVOT_E at amplifier 1 give multi
					// 2*(1+1)=4, so valueTurn 10 adds 40 points; without the effect or a thrower
					// multi is 1.
					int multi = eff != null ? SRPConfigSystems.pivotPointMultiplier*(eff.func_76458_c()+1) : 1;

					// Points are added only when the world's field_72995_K flag is false, while
					// the kill itself was processed before this check.
					if(!brew.field_70170_p.field_72995_K) {
						ParasiteInteractions.addKillsOnEntityBehalf(brew.func_180425_c(), thrower, multi * ConfigMain.brews.effects.turn.valueTurn, brew.field_70170_p, true);
					}
				}
			}
		}
		return true;
	}
	
}
