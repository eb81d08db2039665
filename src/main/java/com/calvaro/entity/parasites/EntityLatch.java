package com.calvaro.entity.parasites;

import com.dhanantry.scapeandrunparasites.util.config.SRPConfig;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMobs;
import com.calvaro.entity.parasites.ai.EntityAILatchAttack;
import com.calvaro.init.SRPCPotions;
import com.calvaro.util.ParasiteInteractions;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * The parasite a parasite player throws with the latch key. It is tethered to its owner, holds one
 * victim, pulls owner and victim together and flies back to the owner when retracted.
 */
public class EntityLatch extends EntityPConditionalMalleable {

	private static final DataParameter<Integer> VICTIM = EntityDataManager.func_187226_a(EntityLatch.class, DataSerializers.field_187192_b);
	private static final DataParameter<Integer> ATTACK_ANI = EntityDataManager.func_187226_a(EntityLatch.class, DataSerializers.field_187192_b);

	@Nullable
	private EntityPlayer owner;
	@Nullable
	private EntityLivingBase victim;
	private boolean retracting;

	/**
	 * Wander, follow and jump are removed: the latch only moves by being thrown, pulled or
	 * retracted.
	 */
	public EntityLatch(World worldIn) {
		super(worldIn);
		this.field_70714_bg.func_85156_a(this.aiWander);
		this.field_70714_bg.func_85156_a(this.folow);
		this.field_70714_bg.func_85156_a(this.jumpT);
		func_70105_a(0.5f, 0.5f);
		MiniDamage = (float) ConfigMobs.latch.minDamage;
		field_70728_aV = 0;
		valueEvDeath = 0;
		canD = false;
	}

	/**
	 * Starts at 60% of the owner's height. Each bloom tier past the unlock adds the per-tier health
	 * and attack.
	 */
	public EntityLatch(World worldIn, EntityPlayer owner) {
		this(worldIn);
		setOwner(owner);
		int tier = Math.max(0, ParasiteInteractions.getBloom(owner) - ConfigMobs.latch.minBloom);
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((ConfigMobs.latch.health + ConfigMobs.latch.healthTier * tier) * SRPConfig.globalHealthMultiplier);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(ConfigMobs.latch.attackPower + ConfigMobs.latch.attackPowerTier * tier);
		func_70606_j(func_110138_aP());
		func_70012_b(owner.field_70165_t, owner.field_70163_u + 0.6F * owner.field_70131_O, owner.field_70161_v, owner.field_70177_z, owner.field_70125_A);
	}

	@Nullable
	public static EntityLatch getFromWorld(World world, int id) {
		Entity entity = world.func_73045_a(id);
		return entity instanceof EntityLatch ? (EntityLatch) entity : null;
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		field_70180_af.func_187214_a(VICTIM, -1);
		field_70180_af.func_187214_a(ATTACK_ANI, 0);
	}

	@Override
	protected void func_184651_r() {
		this.field_70714_bg.func_75776_a(0, new EntityAILatchAttack(this));
	}

	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(ConfigMobs.latch.health * SRPConfig.globalHealthMultiplier);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(ConfigMobs.latch.attackPower);
		this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(ConfigMobs.latch.armor * SRPConfig.globalArmorMultiplier);
		this.func_110148_a(SharedMonsterAttributes.field_189429_h).func_111128_a(ConfigMobs.latch.armorToughness);
	}

	@Nullable
	public EntityPlayer getOwner() {
		return owner;
	}

	public void setOwner(@Nullable EntityPlayer owner) {
		this.owner = owner;
	}

	/**
	 * The server keeps the victim itself; clients look it up by the synced id.
	 */
	@Nullable
	public EntityLivingBase getVictim() {
		if (field_70170_p.field_72995_K) {
			Entity entity = field_70170_p.func_73045_a(field_70180_af.func_187225_a(VICTIM));
			return entity instanceof EntityLivingBase ? (EntityLivingBase) entity : null;
		}
		return victim;
	}

	/**
	 * A new victim gets the Latched effect at once.
	 */
	public void setVictim(@Nullable EntityLivingBase victim) {
		this.victim = victim;
		field_70180_af.func_187227_b(VICTIM, victim == null ? -1 : victim.func_145782_y());
		if (victim != null) victim.func_70690_d(new PotionEffect(SRPCPotions.LATCHED, 41, 0, false, false));
	}

	public boolean isRetracting() {
		return retracting;
	}

	/**
	 * Lets go of the victim and flies back through blocks; touching the owner removes it.
	 */
	public void retract() {
		retracting = true;
		setVictim(null);
		field_70145_X = true;
		func_189654_d(true);
	}

	/**
	 * Throws the latch along the owner's look.
	 */
	public void shoot(float velocity) {
		Vec3d look = owner.func_70040_Z();
		field_70159_w = look.field_72450_a * velocity;
		field_70181_x = look.field_72448_b * velocity;
		field_70179_y = look.field_72449_c * velocity;
	}

	public int getAttackCooldownAni() {
		return field_70180_af.func_187225_a(ATTACK_ANI);
	}

	public void setAttackCooldownAni(int ticks) {
		field_70180_af.func_187227_b(ATTACK_ANI, ticks);
	}

	/**
	 * Swells right after a bite and shrinks back over the ten cooldown ticks.
	 */
	public float getSelfeFlashIntensity(float partialTicks) {
		return Math.max(0, getAttackCooldownAni() - partialTicks) / 10F;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (field_70170_p.field_72995_K) return;
		if (getAttackCooldownAni() > 0) setAttackCooldownAni(getAttackCooldownAni() - 1);
		// Without a living owner in this world the latch has nothing to return to.
		if (owner == null || !owner.func_70089_S() || owner.field_70170_p != field_70170_p) {
			func_70106_y();
			return;
		}
		if (!retracting && func_70032_d(owner) > ConfigMobs.latch.retractDistance) retract();
		if (retracting) {
			Vec3d toOwner = new Vec3d(owner.field_70165_t, owner.field_70163_u + 0.6F * owner.field_70131_O, owner.field_70161_v).func_178788_d(func_174791_d());
			double length = toOwner.func_72433_c();
			if (length < 1.0D) {
				func_70106_y();
				return;
			}
			Vec3d motion = toOwner.func_72432_b().func_186678_a(Math.min(1.5D, length));
			field_70159_w = motion.field_72450_a;
			field_70181_x = motion.field_72448_b;
			field_70179_y = motion.field_72449_c;
			return;
		}
		EntityLivingBase held = getVictim();
		if (held == null) {
			// Landing without catching anything ends the throw.
			if (field_70122_E) retract();
			return;
		}
		func_70107_b(held.field_70165_t, held.field_70163_u + (held.field_70131_O - field_70131_O) / 2.0F, held.field_70161_v);
		field_70159_w = held.field_70159_w;
		field_70181_x = held.field_70181_x;
		field_70179_y = held.field_70179_y;
		// Past the pull distance, owner and victim are each drawn toward the other.
		double pull = owner.func_70093_af() ? ConfigMobs.latch.minPullSneaking : ConfigMobs.latch.minPull;
		double distance = held.func_70032_d(owner);
		if (distance > pull) {
			Vec3d dir = owner.func_174791_d().func_178788_d(held.func_174791_d()).func_72432_b().func_186678_a((distance - pull) * 0.05D);
			held.field_70159_w += dir.field_72450_a;
			held.field_70181_x += dir.field_72448_b;
			held.field_70179_y += dir.field_72449_c;
			held.field_70133_I = true;
			owner.field_70159_w -= dir.field_72450_a;
			owner.field_70181_x -= dir.field_72448_b;
			owner.field_70179_y -= dir.field_72449_c;
			owner.field_70133_I = true;
		}
		// The effects last 41 ticks, so they are renewed every 40 while a parasite is held.
		if (field_70173_aa % 40 == 0 && ParasiteInteractions.isParasite(held)) {
			held.func_70690_d(new PotionEffect(SRPCPotions.LATCHED, 41, 0, false, false));
			SRPCPotions.applyLatchEffects(held, ParasiteInteractions.getBloom(owner));
		}
	}

	/**
	 * Once the latch is gone its owner may throw another.
	 */
	@Override
	public void func_70106_y() {
		super.func_70106_y();
		ParasitePlayer parasitePlayer = owner == null ? null : ParasiteInteractions.getInstance(owner);
		if (parasitePlayer != null && parasitePlayer.latch == this) parasitePlayer.latch = null;
	}

	@Override
	public void func_70074_a(EntityLivingBase killed) {
		super.func_70074_a(killed);
		if (!field_70170_p.field_72995_K && ConfigMobs.latch.turnOnKill && field_70146_Z.nextDouble() < ConfigMobs.latch.turnChance) {
			ParasiteInteractions.turn(killed);
		}
	}
}
