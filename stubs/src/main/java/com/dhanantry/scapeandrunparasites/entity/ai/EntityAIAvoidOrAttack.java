// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.EntityAIAvoidOrAttack): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;

public class EntityAIAvoidOrAttack extends EntityAIBase {
    private final EntityParasiteBase parent;
    private final double speed;
    private int tickss;

    public EntityAIAvoidOrAttack(EntityParasiteBase parent, double speed) {
        this.parent = parent;
        this.speed = speed;
        this.func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        if (this.parent.func_70638_az() == null || !this.parent.shouldWorkTask()) {
            return false;
        }
        return --this.tickss <= 0;
    }

    @Override
    public void func_75249_e() {
        this.tickss = 20;
        EntityLivingBase target = this.parent.func_70638_az();
        if (this.parent.func_110143_aJ() < this.parent.func_110138_aP() / 3.0F) {
            double dx = this.parent.field_70165_t - target.field_70165_t;
            double dz = this.parent.field_70161_v - target.field_70161_v;
            this.parent.func_70605_aq().func_75642_a(this.parent.field_70165_t + Math.signum(dx) * 8.0D, this.parent.field_70163_u,
                    this.parent.field_70161_v + Math.signum(dz) * 8.0D, this.speed);
        } else {
            this.parent.func_70661_as().func_75497_a(target, this.speed);
        }
    }
}
