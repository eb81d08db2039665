// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.EntityAINearestAttackableTargetStatus): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.google.common.base.Predicate;
import java.util.List;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAITarget;

public class EntityAINearestAttackableTargetStatus<T extends EntityLivingBase> extends EntityAITarget {
    protected final Class<T> targetClass;
    protected final Predicate<? super T> targetEntitySelector;
    private final int targetChance;
    private final double sneakPen;
    private final float inviPen;
    private T targetEntity;

    public EntityAINearestAttackableTargetStatus(EntityParasiteBase creature, Class<T> classTarget, int chance, boolean checkSight, boolean onlyNearby,
                                                 Predicate<? super T> selector, double sneakPen, float inviPen) {
        super(creature, checkSight);
        this.targetClass = classTarget;
        this.targetChance = chance;
        this.targetEntitySelector = selector;
        this.sneakPen = sneakPen;
        this.inviPen = inviPen;
        this.func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        if (this.targetChance > 0 && this.field_75299_d.func_70681_au().nextInt(this.targetChance) != 0) {
            return false;
        }
        double range = this.field_75299_d.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e();
        List<T> list = this.field_75299_d.field_70170_p.func_72872_a(this.targetClass, this.field_75299_d.func_174813_aQ().func_186662_g(range));
        this.targetEntity = null;
        double best = Double.MAX_VALUE;
        for (T candidate : list) {
            if (this.targetEntitySelector != null && !this.targetEntitySelector.apply(candidate)) {
                continue;
            }
            if (!this.func_75296_a(candidate, false)) {
                continue;
            }
            double dist = this.field_75299_d.func_70068_e(candidate);
            double max = range * (candidate.func_70093_af() ? this.sneakPen : 1.0D) * (candidate.func_82150_aj() ? this.inviPen : 1.0F);
            if (dist <= max * max && dist < best) {
                best = dist;
                this.targetEntity = candidate;
            }
        }
        return this.targetEntity != null;
    }

    @Override
    public void func_75249_e() {
        this.field_75299_d.func_70624_b(this.targetEntity);
        super.func_75249_e();
    }
}
