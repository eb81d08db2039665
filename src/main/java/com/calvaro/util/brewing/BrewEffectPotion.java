package com.calvaro.util.brewing;

import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.EntityBrew;
import com.calvaro.util.RomanNumeralHelper;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Base for brew effects that apply a registered potion to the struck entity. The constructor looks
 * the potion up by name and takes its color. act picks an amplifier capped by maxAmp and applies
 * the potion in one of three ways. The NBT methods save the potion name and the cap and resolve
 * the Potion again on load. Subclasses override act to filter targets before calling it.
 */
public abstract class BrewEffectPotion extends BrewEffect {

	public Potion potion;
	public String potionId;
	
	/**
	 * -1 means no cap; 0 or more caps the zero-based amplifier, so 0 means level I.
	 */
	public int maxAmp = -1;
	
	public BrewEffectPotion(String id, String potionId) {
		super(id, 0x0, 5, false);
		this.potionId = potionId;
		
		// An unknown name leaves potion null and color 0; getName, act and isSameEffect each
		// handle the null.
		this.potion = Potion.func_180142_b(potionId);
		if(this.potion != null) {
			this.color = this.potion.func_76401_j();
		}
	}
	public BrewEffectPotion() {
		super("potion", 0x0, 5, false);
		this.potion = null;
		this.potionId = "";
	}
	
	public BrewEffectPotion setMaxAmplifier(int newMaxAmp) {
		this.maxAmp = newMaxAmp;
		return this;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public String getName() {
		if(this.potion == null) return this.getNamePrefix() + I18n.func_135052_a("brew.calvaro.emptyPotion.name");
		// The cap is shown one above maxAmp as a Roman numeral, so maxAmp 2 reads III.
		if(maxAmp > -1) {
			return this.getNamePrefix() + I18n.func_135052_a("brew.calvaro.potion.name.max", I18n.func_135052_a(this.potion.func_76393_a()), RomanNumeralHelper.generate(this.maxAmp + 1));
		} else {
			return this.getNamePrefix() + I18n.func_135052_a("brew.calvaro.potion.name", I18n.func_135052_a(this.potion.func_76393_a()));
		}
	}
	
	@ParametersAreNonnullByDefault
	@Override
	public boolean act(@Nullable EntityLivingBase thrower, EntityBrew brew, int intensity, ImpactLocation impact, List<BrewEffect> effects, int index) {
		boolean stacking = BrewingHelper.isStacking(brew.getBrew());
		// Example: intensity 3 with maxAmp 1 gives amplifier 1; with no cap it stays 3.
		int amp = maxAmp < 0 ? intensity : Math.min(maxAmp, intensity);
		if(this.potion != null && impact.mob instanceof EntityLivingBase) {
			EntityLivingBase living = (EntityLivingBase) impact.mob;
			if(this.potion.func_76403_b()) {
				// Strength is 1 on a direct hit, else 1 minus a quarter of
				// brew.func_70068_e(living); a value of 2 gives 0.5.
				this.potion.func_180793_a(brew, thrower, living, amp, (impact.direct ? 1d : (1d - (brew.func_70068_e(living) / 4d))));
			} else {
				// Stacking brews go through SRPPotions.applyStackPotion; other brews add a new
				// PotionEffect, both with the configured duration.
				if(stacking) {
					SRPPotions.applyStackPotion(potion, living, ConfigMain.brews.potionDuration, amp);
				} else {
					living.func_70690_d(new PotionEffect(potion, ConfigMain.brews.potionDuration, amp, false, true));
				}
			}
		}
		return true;
	}
	
	
	@Override
	public @Nonnull NBTTagCompound serializeNBT() {
		NBTTagCompound tag = super.serializeNBT();
		tag.func_74778_a("potion", this.potionId);
		tag.func_74768_a("maxAmp", this.maxAmp);
		return tag;
	}
	
	
	@Override
	public void deserializeNBT(@Nonnull NBTTagCompound tag) {
		// The parent restores cost and flag first; the Potion object is not stored, so it is
		// looked up again from the saved name.
		super.deserializeNBT(tag);
		this.potionId = tag.func_74779_i("potion");
		this.potion = Potion.func_180142_b(this.potionId);
		this.maxAmp = tag.func_74762_e("maxAmp");
	}
	
	
	@Override
	public boolean isSameEffect(BrewEffect other) {
		// Matching compares only the resolved potions, so enemy and parasite variants of one
		// potion count as the same effect; a null potion never matches.
		if(other instanceof BrewEffectPotion) {
			return this.potion != null && this.potion.equals(((BrewEffectPotion)other).potion);
		}
		return false;
	}
}
