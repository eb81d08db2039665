/*
 * Base class for malleable parasites whose adaptation is turned on or off by the canAdapt flag.
 * While the flag is false, resistance lookups return 0, new resistances are ignored, each update
 * strips existing resistances, setMallFields leaves the malleable fields as they are, and the
 * nested skill AI will not start. The flag starts false, is written to and read from the entity's
 * compound data, and canAdapt() exposes it to the AI.
 */
package com.calvaro.entity.parasites;

import com.dhanantry.scapeandrunparasites.entity.ai.EntityAISkill;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPMalleable;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfig;

import javax.annotation.Nonnull;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * allows us to restrict abilities from malleables under specific conditions
 */
public abstract class EntityPConditionalMalleable extends EntityPMalleable {

	/**
	 * A new instance cannot adapt until a subclass or loaded data sets this to true.
	 */
	protected boolean canAdapt = false;

	public EntityPConditionalMalleable(World worldIn) {
		super(worldIn);
	}

	/**
	 * scales the malleable fields with the bloom, using the primitive config values
	 */
	protected void setMallFields(byte bloom) {
		// Tier is bloom minus one, so bloom 1 gives tier 0 and zeroes every field, bloom 3 gives
		// tier 2 (fuseOrb 6, orbStartTimer 40), and bloom 0 gives tier -1 with negated values.
		byte tier = (byte)(bloom - 1);
		if (!this.canAdapt) return;

		this.fuseOrb = 3 * tier;
		this.orbStartTimer = 20 * tier;
		this.foodSteal = SRPConfig.primitiveFoodSteal * tier;
		// Scaled by 20 as well as by tier, so a config cooldown of 5 at tier 2 becomes 200.
		this.orbItemCool = SRPConfig.primitiveItemOrbCooldown * 20 * tier;
		this.pointCap = SRPConfig.primitivePointCap * tier;
		this.pointReduction = SRPConfig.primitivePointRed * tier;
		this.chanceLearn = SRPConfig.primitiveChanceLe * tier;
		this.chanceLearnFire = SRPConfig.primitiveChanceLeFire * tier;
		this.DamageTypeCap = SRPConfig.primitivePointDamCap * tier;
	}

	@Override
	public void func_70636_d() {
		// The parent logic runs first, and the strip follows it, so no resistance outlasts the
		// update while adaptation is off.
		super.func_70636_d();

		// if we can't adapt, don't
		if (!this.canAdapt) this.removeAllResistance(1000);
	}

    @Override
	public int hasResistance(String damage, byte type) {
		// Returns 0 for any damage and type while adaptation is off; otherwise the parent decides.
		if (!this.canAdapt) return 0;
		return super.hasResistance(damage, type);
	}

	@Override
	public void addResistance(String damage) {
		if (!this.canAdapt) return;
		super.addResistance(damage);
	}

	@Override
	public void func_70014_b(@Nonnull NBTTagCompound compound) {
		super.func_70014_b(compound);
		// Written after the parent's data under the same key that the read below uses, so the flag
		// survives saving and loading.
		compound.func_74757_a("canAdapt", this.canAdapt);
	}

	@Override
	public void func_70037_a(@Nonnull NBTTagCompound compound) {
		super.func_70037_a(compound);
		this.canAdapt = compound.func_74767_n("canAdapt");
	}

	public boolean canAdapt() {
		return this.canAdapt;
	}

	/**
	 * skill AI that only runs when the parasite is able to adapt
	 */
	public static class EntityAISkillConditional extends EntityAISkill {
		EntityPConditionalMalleable mal;

		public EntityAISkillConditional(EntityParasiteBase para, int cooldown, int miniDistance, boolean needVisual, int attackID) {
			super(para, cooldown, miniDistance, needVisual, attackID);
			// mal is null for any other parasite class, and the skill check then uses only the
			// parent's rules.
			this.mal = para instanceof EntityPConditionalMalleable ? (EntityPConditionalMalleable)para : null;
		}

		public EntityAISkillConditional(EntityParasiteBase para, int cooldown, int miniDistance, int maxDistance, boolean needVisual, int attackID) {
			super(para, cooldown, miniDistance, maxDistance, needVisual, attackID);
			this.mal = para instanceof EntityPConditionalMalleable ? (EntityPConditionalMalleable)para : null;
		}

		/**
		 * A factory with an attack target skips both the parent's check and the canAdapt gate.
		 */
		@Override
		public boolean func_75250_a() {
			// a factory with an attack target always runs its skill
			if (mal instanceof EntityParasiteFactory && mal.func_70638_az() != null) return true;

			// dont let us do skills if we cant adapt
			return super.func_75250_a() && (mal == null || mal.canAdapt());
		}
	}
}
