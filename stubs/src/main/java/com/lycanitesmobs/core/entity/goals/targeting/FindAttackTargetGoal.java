// Stand-in for Lycanites Mobs (com.lycanitesmobs.core.entity.goals.targeting.FindAttackTargetGoal): written from the mod's calls; not the real class.
package com.lycanitesmobs.core.entity.goals.targeting;

import com.lycanitesmobs.core.entity.BaseCreatureEntity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class FindAttackTargetGoal extends TargetingGoal {
    protected final List<Class<? extends Entity>> targetClasses = new ArrayList<>();

    public FindAttackTargetGoal(BaseCreatureEntity setHost) {
        super(setHost);
    }

    @SafeVarargs
    public final void addTargets(Class<? extends Entity>... targets) {
        this.targetClasses.addAll(Arrays.asList(targets));
    }

    @Override
    protected boolean isValidTarget(EntityLivingBase target) {
        if (!super.isValidTarget(target)) return false;
        for (Class<? extends Entity> c : this.targetClasses) {
            if (c.isInstance(target)) return true;
        }
        return false;
    }

    @Override
    public boolean func_75250_a() {
        if (this.host.func_70638_az() != null) return false;
        EntityLivingBase target = findNearestTarget();
        if (target == null) return false;
        this.host.func_70624_b(target);
        return true;
    }
}
