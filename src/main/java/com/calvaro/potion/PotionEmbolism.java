/*
 * Strengthens the COTH_E effect on living entities that are neither enhanced nor parasites and
 * whose entity data marks them resistant (with the COTH rework) or immune. Each tick it may run
 * extra COTH_E ticks, sends a particle packet, and with the rework enabled drains health every
 * tenth tick down to a configured threshold. Once health reaches that threshold, it calls
 * CothReworkHandler.removeCOTHImmunity.
 */
package com.calvaro.potion;

import com.dhanantry.scapeandrunparasites.SRPMain;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.dhanantry.scapeandrunparasites.network.SRPPacketParticle;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.handler.CothReworkHandler;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.ThreatInteractions;
import com.calvaro.util.XPManager;

import javax.annotation.Nonnull;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;

public class PotionEmbolism extends SRPCPotion {

	/* Embolism potion
	 * - Runs extra ticks of the COTH potion effect on entities that resist or are immune to COTH
	 * - With the COTH rework, drains health down to the configured threshold, then removes the COTH immunity
	 */
	
	public PotionEmbolism() {
		super("embolism", true, 0x380000);
		this.func_111184_a(SharedMonsterAttributes.field_111263_d, "648C7064-6A60-4F59-8ABE-CFC23A6DD7A9", -0.9, 2);
	}
	
	@Override
	public double func_111183_a(int amplifier, AttributeModifier modifier) {
        // Worked example: amplifier 0 gives -0.75 and amplifier 1 gives -0.5625, so higher levels
        // reduce the modifier's magnitude.
        return -1.0 * Math.pow(0.75, amplifier+1);
    }
	
	@Override
	public void func_76394_a(@Nonnull EntityLivingBase living, int amplifier) {
		super.func_76394_a(living, amplifier);
		
		if (!ConfigMain.potions.embolism.enabled || !SRPConfigSystems.cothActive) return;
		
		// Skip enhanced entities and parasites
		if (ThreatInteractions.isEnhanced(living)) return;
		if (ParasiteInteractions.isParasite(living)) return;
		
		PotionEffect pot = living.func_70660_b(SRPPotions.COTH_E);
		// The entity is skipped once its health is at or below cothUnhide times its maximum
		// health, or when COTH_E is active above amplifier 1.
		if (living.func_110143_aJ() <= (living.func_110138_aP() * SRPConfigSystems.cothUnhide)) return;
		if (pot != null && pot.func_76458_c() > 1) return;
		
		NBTTagCompound tags = living.getEntityData();
		if (ConfigMain.cothRework.enabled) {
			// A missing tag reads as 0, so entities without the rework's resistant tag, or without
			// the immunity tag when the rework is off, are skipped.
			if (tags.func_74762_e("srpcothresistant") == 0) return;
		} else if (tags.func_74762_e("srpcothimmunity") == 0) return;
		
		// Extra COTH ticks
		if (ConfigMain.potions.embolism.multi > 1) {
			// With multi = 3, up to two extra COTH_E ticks run. Each extra tick re-reads the
			// effect and stops once it is gone or has risen above amplifier 1.
			for (int i = 0; i < (ConfigMain.potions.embolism.multi - 1); i++) {
				PotionEffect c = living.func_70660_b(SRPPotions.COTH_E);
				if (c == null || c.func_76458_c() > 1) break;
				if (c.func_76459_b() > 1) c.func_76455_a(living);
			}
		}
		
		// Particles
		if (living.field_70170_p.field_72995_K) return;
		// The packet is sent only when field_72995_K is false, after the entity has been added and
		// field_70173_aa exceeds 3.
		if (living.isAddedToWorld() && living.field_70173_aa > 3)
			SRPMain.network.sendToAllTracking(new SRPPacketParticle(living.field_70165_t, living.field_70163_u, living.field_70161_v, living.field_70130_N, living.field_70131_O, (byte) 1), living);
		
		if (!ConfigMain.cothRework.enabled || ConfigMain.potions.embolism.maxDamage <= 0) return;
			
		// The rest of the code will focus on taking health from the entity without killing it
		if (tags.func_74762_e("srpcothresistant") > 1 && living.field_70173_aa % 10 == 0) {
			EntityPlayer player = XPManager.getAttackingPlayer(living);
			ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
			if (ConfigMain.cothRework.thresholdType) {
				float ratio = (living.func_110143_aJ() / living.func_110138_aP());
				float damage = (living.func_110143_aJ() - (living.func_110138_aP() * ConfigMain.cothRework.percentThreshold));
				// Worked example: with max health 20, health 14 and percentThreshold 0.5, the
				// ratio is 0.7 and the damage is 4. The hit is min(4.5, maxDamage), and the extra
				// 0.5 pushes health to 9.5, so the next pass removes the immunity.
				if (ratio <= (ConfigMain.cothRework.percentThreshold)) {
					CothReworkHandler.removeCOTHImmunity(living, tags);
				} else if (damage > 0) {
					living.func_70097_a(DamageSource.field_76376_m, (float) Math.min(damage+0.5f, ConfigMain.potions.embolism.maxDamage));
					// After the hit, the player is recorded again as the attacker, but only when
					// that player's capability reports isParasite.
					if (parasitePlayer != null && parasitePlayer.isParasite()) XPManager.setAttackingPlayer(living, player);
				}
			} else {
				// Worked example: with health 14 and numThreshold 6, the hit is min(8.5,
				// maxDamage), which ends just under the threshold.
				float damage = (living.func_110143_aJ() - (ConfigMain.cothRework.numThreshold));
				if (living.func_110143_aJ() <= (ConfigMain.cothRework.numThreshold)) {
					CothReworkHandler.removeCOTHImmunity(living, tags);
				} else if (damage > 0) {
					living.func_70097_a(DamageSource.field_76376_m, (float) Math.min(damage+0.5f, ConfigMain.potions.embolism.maxDamage));
					if (parasitePlayer != null && parasitePlayer.isParasite()) XPManager.setAttackingPlayer(living, player);
				}
			}
		}
	}
}
