/*
 * A creature whose CHARGING flag drives both its behaviour and its look. On the server, each
 * living update with the flag set chases the attack target, enhances it on contact and then
 * removes the grep. On clients, the same synced flag picks the looping charge or idle animation.
 * Health, follow range, armor and toughness come from the mob config; movement speed is fixed.
 */
package com.calvaro.entity.sentinels;

import com.calvaro.config.ConfigMobs;
import com.calvaro.entity.sentinels.ai.EntityAIGrepTarget;
import com.calvaro.handler.EnhancedMobHandler;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * A Sentinel that charges at the nearest mob or player that is neither a parasite nor enhanced
 * and fuses with it, enhancing it.
 */
public class EntityGrep extends EntityCreature implements IAnimatable {

	/**
	 * Synced data entry, so a value set on the server reaches clients, where the animation
	 * predicate reads it.
	 */
	public static final DataParameter<Boolean> CHARGING = EntityDataManager.func_187226_a(EntityGrep.class, DataSerializers.field_187198_h);

	public final AnimationFactory factory = new AnimationFactory(this);

	public EntityGrep(World worldIn) {
		super(worldIn);
		func_70105_a(0.9f, 0.9f);
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// Registered here with false, before any get or set, since the data manager only accepts
		// keys registered during entity init.
		field_70180_af.func_187214_a(CHARGING, false);
	}

	@Override
	protected void func_184651_r() {
		// Swimming at priority 0 keeps it afloat in water while chasing.
		this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		// Target selection goes in the target task list, which is separate from the movement
		// tasks.
		this.field_70715_bh.func_75776_a(1, new EntityAIGrepTarget(this));
	}

	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(ConfigMobs.grep.health);
		this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(ConfigMobs.grep.followRange);
		this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(ConfigMobs.grep.armor);
		this.func_110148_a(SharedMonsterAttributes.field_189429_h).func_111128_a(ConfigMobs.grep.armorToughness);
		// Movement speed is fixed at 0.3 rather than read from config; the charge path below moves
		// at 1.5 times this.
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
	}

	public boolean isCharging() {
		return field_70180_af.func_187225_a(CHARGING);
	}

	public void setCharging(boolean charging) {
		field_70180_af.func_187227_b(CHARGING, charging);
	}

	/**
	 * While charging it runs at its target; on touching it the grep fuses into it and is gone.
	 */
	@Override
	public void func_70636_d() {
		super.func_70636_d();
		// Only the server moves, enhances and removes the grep; clients just follow the synced
		// flag.
		if (field_70170_p.field_72995_K || !isCharging()) return;
		EntityLivingBase target = func_70638_az();
		// A missing or dead target ends the charge, so the flag, and with it the animation, drops
		// back to idle.
		if (target == null || !target.func_70089_S()) {
			setCharging(false);
			return;
		}
		// The grep's box is grown by 0.5 on every side, so the 0.9-wide box tests as 1.9 wide and
		// fusion triggers just before real contact.
		if (func_174813_aQ().func_186662_g(0.5D).func_72326_a(target.func_174813_aQ())) {
			EnhancedMobHandler.tryEnhance(target, true, true, true);
			// Removal right after enhancing keeps one grep from enhancing a second time.
			func_70106_y();
			return;
		}
		// The path is redone every tick, so it follows a moving target.
		func_70661_as().func_75497_a(target, 1.5D);
	}

	protected <P extends Entity & IAnimatable> PlayState predicate(AnimationEvent<P> event) {
		event.getController().setAnimation(new AnimationBuilder().addAnimation(isCharging() ? "grep.anim.charge" : "grep.anim.idle", ILoopType.EDefaultLoopTypes.LOOP));
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimationData data) {
		// A transition length of 0 switches between charge and idle at once.
		data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
	}

	@Override
	public AnimationFactory getFactory() {
		return factory;
	}
}
