// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.ai.EntityAINearestAttackableTarget): written from the mod's calls; not the real class.
package net.minecraft.entity.ai;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import com.google.common.base.Predicate;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;

public class EntityAINearestAttackableTarget<T extends EntityLivingBase> extends EntityAITarget {
    protected final Class<T> field_75307_b;
    private final int targetChance;
    protected final Predicate<? super T> targetEntitySelector;
    protected T targetEntity;

    /**
     * onlyNearby is ignored here, whereas Minecraft uses it to reject targets the creature cannot
     * easily path to.
     */
    public EntityAINearestAttackableTarget(EntityCreature creature, Class<T> classTarget, int chance, boolean checkSight, boolean onlyNearby, @Nullable final Predicate<? super T> targetSelector) {
        super(creature, checkSight);
        this.field_75307_b = classTarget;
        this.targetChance = chance;
        this.func_75248_a(1);
        this.targetEntitySelector = new Predicate<T>() {
            public boolean apply(@Nullable T candidate) {
                if (candidate == null) return false;
                if (targetSelector != null && !targetSelector.apply(candidate)) return false;
                return EntityAINearestAttackableTarget.this.func_75296_a(candidate, false);
            }
        };
    }

    @Override
    public boolean func_75250_a() {
        if (this.targetChance > 0 && this.field_75299_d.func_70681_au().nextInt(this.targetChance) != 0) return false;
        double range = this.getTargetDistance();
        // Players go through this box search too, unlike Minecraft, which finds them separately
        // with a range cut for sneaking or invisibility.
        List<T> list = this.field_75299_d.field_70170_p.func_175647_a(this.field_75307_b, this.field_75299_d.func_174813_aQ().func_72314_b(range, 4.0D, range), this.targetEntitySelector);
        if (list.isEmpty()) return false;
        Collections.sort(list, new Comparator<T>() {
            public int compare(T a, T b) {
                return Double.compare(field_75299_d.func_70068_e(a), field_75299_d.func_70068_e(b));
            }
        });
        this.targetEntity = list.get(0);
        return true;
    }

    @Override
    public void func_75249_e() {
        this.target = this.targetEntity;
        this.field_75299_d.func_70624_b(this.targetEntity);
        super.func_75249_e();
    }
}
