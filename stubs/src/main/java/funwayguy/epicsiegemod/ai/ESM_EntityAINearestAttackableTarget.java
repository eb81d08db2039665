// Stand-in for Epic Siege Mod (funwayguy.epicsiegemod.ai.ESM_EntityAINearestAttackableTarget): written from the mod's calls; not the real class.
package funwayguy.epicsiegemod.ai;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;

public class ESM_EntityAINearestAttackableTarget extends ESM_EntityAITarget {
    private final List<Predicate<EntityLivingBase>> targetChecks = new ArrayList<>();
    private Predicate<EntityLivingBase> targetEntitySelector;
    private final double range;

    public ESM_EntityAINearestAttackableTarget(EntityLiving host, boolean checkSight, double range) {
        super(host, checkSight);
        this.range = range;
        this.targetEntitySelector = living -> {
            if (!isSuitableTarget(this.taskOwner, living, false, this.shouldCheckSight)) return false;
            for (Predicate<EntityLivingBase> check : this.targetChecks) {
                if (check.test(living)) return true;
            }
            return false;
        };
    }

    public void addTarget(Class<? extends EntityLivingBase> target) {
        this.targetChecks.add(target::isInstance);
    }

    @Override
    public boolean func_75250_a() {
        EntityLivingBase best = null;
        double bestDist = Double.MAX_VALUE;
        for (EntityLivingBase living : this.taskOwner.field_70170_p.func_72872_a(EntityLivingBase.class, this.taskOwner.func_174813_aQ().func_186662_g(this.range))) {
            if (!this.targetEntitySelector.test(living)) continue;
            double dist = this.taskOwner.func_70068_e(living);
            if (dist < bestDist) {
                bestDist = dist;
                best = living;
            }
        }
        if (best == null) return false;
        this.taskOwner.func_70624_b(best);
        return true;
    }
}
