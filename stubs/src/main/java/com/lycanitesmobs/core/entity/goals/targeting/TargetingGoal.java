// Stand-in for Lycanites Mobs (com.lycanitesmobs.core.entity.goals.targeting.TargetingGoal): written from the mod's calls; not the real class.
package com.lycanitesmobs.core.entity.goals.targeting;

import com.lycanitesmobs.core.entity.BaseCreatureEntity;
import java.util.List;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;

public abstract class TargetingGoal extends EntityAIBase {
    protected final BaseCreatureEntity host;
    protected boolean tameTargeting;
    protected boolean callForHelp;
    protected double targetingRange = 16.0D;

    public TargetingGoal(BaseCreatureEntity setHost) {
        this.host = setHost;
    }

    public void setTameTargetting(boolean tameTargeting) {
        this.tameTargeting = tameTargeting;
    }

    public void setHelpCall(boolean callForHelp) {
        this.callForHelp = callForHelp;
    }

    protected boolean isValidTarget(EntityLivingBase target) {
        return target != null && target != this.host && target.func_70089_S();
    }

    // The nearest valid living entity within the targeting range, or null.
    protected EntityLivingBase findNearestTarget() {
        List<EntityLivingBase> list = this.host.field_70170_p.func_72872_a(EntityLivingBase.class, this.host.func_174813_aQ().func_186662_g(this.targetingRange));
        EntityLivingBase best = null;
        double bestDist = Double.MAX_VALUE;
        for (EntityLivingBase candidate : list) {
            if (!isValidTarget(candidate)) continue;
            double dist = this.host.func_70068_e(candidate);
            if (dist < bestDist) {
                bestDist = dist;
                best = candidate;
            }
        }
        return best;
    }
}
