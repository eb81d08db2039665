// Stand-in for Lycanites Mobs (com.lycanitesmobs.core.entity.goals.targeting.FindAvoidTargetGoal): written from the mod's calls; not the real class.
package com.lycanitesmobs.core.entity.goals.targeting;

import com.lycanitesmobs.core.entity.BaseCreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class FindAvoidTargetGoal extends TargetingGoal {
    protected Class<? extends Entity> targetClass = EntityLivingBase.class;

    public FindAvoidTargetGoal(BaseCreatureEntity setHost) {
        super(setHost);
    }

    public void setTargetClass(Class<? extends Entity> targetClass) {
        this.targetClass = targetClass;
    }

    @Override
    protected boolean isValidTarget(EntityLivingBase target) {
        return super.isValidTarget(target) && this.targetClass.isInstance(target);
    }

    @Override
    public boolean func_75250_a() {
        if (this.host.getAvoidTarget() != null) return false;
        EntityLivingBase target = findNearestTarget();
        if (target == null) return false;
        this.host.setAvoidTarget(target);
        return true;
    }
}
