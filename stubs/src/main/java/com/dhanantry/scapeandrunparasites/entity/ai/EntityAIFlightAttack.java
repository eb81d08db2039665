// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.EntityAIFlightAttack): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.player.EntityPlayer;

public class EntityAIFlightAttack extends EntityAIBase {
    private final EntityParasiteBase parent;
    private final double speed;
    private boolean xRay;
    private int attackTick;

    public EntityAIFlightAttack(EntityParasiteBase parent, double speed, boolean xRay) {
        this.parent = parent;
        this.speed = speed;
        this.xRay = xRay;
        this.func_75248_a(3);
    }

    public boolean canAttackPlayer(EntityPlayer in) {
        return !in.func_184812_l_();
    }

    public boolean canTargetEntity(EntityLivingBase in) {
        if (in == null || !in.func_70089_S()) {
            return false;
        }
        if (in instanceof EntityPlayer && !this.canAttackPlayer((EntityPlayer) in)) {
            return false;
        }
        return this.xRay || this.parent.func_70685_l(in);
    }

    @Override
    public boolean func_75250_a() {
        return this.canTargetEntity(this.parent.func_70638_az());
    }

    @Override
    public void func_75246_d() {
        EntityLivingBase target = this.parent.func_70638_az();
        if (target == null) {
            return;
        }
        this.parent.func_70605_aq().func_75642_a(target.field_70165_t, target.field_70163_u + target.field_70131_O / 2.0F, target.field_70161_v, this.speed);
        if (--this.attackTick <= 0 && this.parent.func_70068_e(target) < 4.0D) {
            this.attackTick = 20;
            this.parent.func_70652_k(target);
        }
    }
}
