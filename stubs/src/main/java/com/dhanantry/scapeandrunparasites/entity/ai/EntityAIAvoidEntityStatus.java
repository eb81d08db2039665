// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.EntityAIAvoidEntityStatus): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.google.common.base.Predicate;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.EntityAIBase;

public class EntityAIAvoidEntityStatus<T extends Entity> extends EntityAIBase {
    private final EntityParasiteBase parent;
    private final Class<T> classToAvoid;
    private final Predicate<? super T> avoidTargetSelector;
    private final float avoidDistance;
    private final double speed;
    private T closest;

    public EntityAIAvoidEntityStatus(EntityParasiteBase parent, Class<T> classToAvoid, Predicate<? super T> selector, float avoidDistance, double speed) {
        this.parent = parent;
        this.classToAvoid = classToAvoid;
        this.avoidTargetSelector = selector;
        this.avoidDistance = avoidDistance;
        this.speed = speed;
        this.func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        List<T> list = this.parent.field_70170_p.func_72872_a(this.classToAvoid, this.parent.func_174813_aQ().func_186662_g(this.avoidDistance));
        this.closest = null;
        double best = Double.MAX_VALUE;
        for (T entity : list) {
            if (entity == this.parent || (this.avoidTargetSelector != null && !this.avoidTargetSelector.apply(entity))) {
                continue;
            }
            double dist = this.parent.func_70068_e(entity);
            if (dist < best) {
                best = dist;
                this.closest = entity;
            }
        }
        return this.closest != null;
    }

    @Override
    public void func_75249_e() {
        double dx = this.parent.field_70165_t - this.closest.field_70165_t;
        double dz = this.parent.field_70161_v - this.closest.field_70161_v;
        this.parent.func_70605_aq().func_75642_a(this.parent.field_70165_t + Math.signum(dx) * this.avoidDistance, this.parent.field_70163_u,
                this.parent.field_70161_v + Math.signum(dz) * this.avoidDistance, this.speed);
    }
}
