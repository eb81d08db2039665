/*
 * Drives a latch each tick: it keeps or drops its victim, scans a box along its motion for a new
 * one, snares at most one entity per tick, and attacks it when allowed. It runs only while the
 * latch has an owner. While retracting, it ignores new victims and is removed on touching its
 * owner. A 10-tick cooldown gates both snares and attacks.
 */
package com.calvaro.entity.parasites.ai;

import com.dhanantry.scapeandrunparasites.util.ParasiteEventEntity;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.calvaro.config.ConfigMobs;
import com.calvaro.entity.parasites.EntityLatch;
import com.calvaro.init.SRPCPotions;
import com.calvaro.util.ParasiteInteractions;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.EntitySelectors;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.event.ForgeEventFactory;

public class EntityAILatchAttack extends EntityAIBase {

	private final EntityLatch latch;

	/**
	 * Accepts entities that are not spectating, are alive, are living and can be collided with.
	 */
	private static final Predicate<Entity> LATCH_TARGETS = Predicates.and(Arrays.asList(EntitySelectors.field_180132_d, EntitySelectors.field_94557_a, (entity) -> {
        return entity instanceof EntityLivingBase && entity.func_70067_L();
    }));
	
	public EntityAILatchAttack(EntityLatch latchIn) {
		this.latch = latchIn;
	}

	@Override
	public void func_75246_d() {
		if (this.latch.getVictim() == null || !this.latch.getVictim().func_70089_S() || !this.latch.getVictim().isAddedToWorld()) {
			this.latch.setVictim(null);
		}

		if (canAttack(this.latch.getVictim())) {
			this.latch.func_70624_b(this.latch.getVictim());
		}

		// The latch's bounds are grown by 0.25 and stretched by its current motion, catching what
		// it will touch this tick.
		AxisAlignedBB testBB = this.latch.func_174813_aQ().func_186662_g(0.25).func_72321_a(this.latch.field_70159_w, this.latch.field_70181_x, this.latch.field_70179_y);
		List<EntityLivingBase> entities = this.latch.field_70170_p.func_175647_a(EntityLivingBase.class, testBB, LATCH_TARGETS);

		entities.remove(this.latch);

		//A living entity will target an entity that has 0 health, need to check for that
		for (EntityLivingBase living : entities) {
			if (latch.isRetracting()) {
				if (this.latch.getOwner() == living) {
					this.latch.func_70106_y();
				}
				continue;
			}
			if (this.latch.getOwner() == living || this.latch.getVictim() != null || living instanceof EntityLatch) {
				continue; // You can't target the original owner
			}
			if (ParasiteEventEntity.checkEntity(living, ConfigMobs.latch.noAttach, ConfigMobs.latch.noAttachWhiteList)) {
				continue;
			}
			// Entities the latch may not attack are latched without a hit, while attackable ones
			// must be snared first. The applied effects scale with the owner's bloom.
			if (living.func_70089_S() && (!canAttack(living) || trySnare(living))) {
				this.latch.setVictim(living);
				SRPCPotions.applyLatchEffects(living, ParasiteInteractions.getBloom(this.latch.getOwner()));
				if (canAttack(living)) {
					this.latch.func_70624_b(living);
					this.latch.setAttackCooldownAni(10);
				}
				break;
			}
		}

		if (!latch.isRetracting() && this.latch.getAttackCooldownAni() == 0) {
			this.attack();
		}
	}

	private void attack() {
		//If living entity is null... something wrong
		EntityLivingBase target = latch.func_70638_az();
		if (target == null || this.latch.getVictim() != target) {
			return;
		}
		if (canAttack(target))
			this.latch.func_70652_k(target);
	}
	
	/**
	 * Fires the projectile impact event; a cancelled event or a failed hit returns false. With no
	 * victim yet, the entity is then knocked back 0.5 along the latch's yaw (0.017453292 converts
	 * degrees to radians). The cooldown is set either way.
	 */
	private boolean trySnare(EntityLivingBase living) {
		if (this.latch.getAttackCooldownAni() > 0) {
			return false;
		}
		//Clutch
		boolean flag = !ForgeEventFactory.onProjectileImpact(latch, new RayTraceResult(living)) && latch.func_70652_k(living);
		if (!flag && this.latch.getVictim() == null) {
			living.func_70653_a(this.latch, 0.5F, MathHelper.func_76126_a(latch.field_70177_z * 0.017453292F), -MathHelper.func_76134_b(latch.field_70177_z * 0.017453292F));
			living.field_70133_I = true;
		}
		this.latch.setAttackCooldownAni(10);
		return flag;
	}

	@Override
	public boolean func_75250_a() {
		return this.latch.getOwner() != null;
	}
	
	private boolean canAttack(EntityLivingBase in) {
		// Infected entities are never attacked.
		return in != null && latch.func_70686_a(in.getClass()) && !ParasiteInteractions.isParasite(in);
	}

}
